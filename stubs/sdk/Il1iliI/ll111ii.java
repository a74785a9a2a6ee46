// Stand-in for a Dagger-generated factory of the merged SDKs (a clock), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package Il1iliI;

public final class ll111ii {
    public ll111ii(int kind) {
    }
}
