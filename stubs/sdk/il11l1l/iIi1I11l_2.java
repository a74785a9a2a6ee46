// Stand-in for a Dagger-generated factory of the merged SDKs (a provider), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package il11l1l;

public interface iIi1I11l_2 {
    Object get();
}
