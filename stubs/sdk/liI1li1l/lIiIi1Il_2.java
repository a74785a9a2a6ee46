// Stand-in for a Dagger-generated factory of the merged SDKs (Provider), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package liI1li1l;

public interface lIiIi1Il_2 {
    Object get();
}
