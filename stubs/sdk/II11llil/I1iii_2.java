// Stand-in for a Dagger-generated factory of the merged SDKs (a provider), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package II11llil;

public interface I1iii_2 {
    Object get();
}
