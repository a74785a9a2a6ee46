// Stand-in for a Dagger-generated factory of the merged SDKs (its flags), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package component;

public final class Flags {
    public static final Flags DEFAULT = new Flags();
}
