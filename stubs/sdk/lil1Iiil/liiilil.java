// Stand-in for a URL matcher helper of the merged SDKs, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package lil1Iiil;

public final class liiilil {
    public liiilil(Object owner) {
    }
}
