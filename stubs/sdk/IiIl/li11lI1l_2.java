// Stand-in for a Dagger-generated factory of the merged SDKs (a clock), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package IiIl;

public final class li11lI1l_2 {
    public li11lI1l_2(int kind) {
    }
}
