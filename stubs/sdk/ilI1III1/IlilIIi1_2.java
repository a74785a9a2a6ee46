// Stand-in for ZXing's QR Version, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package ilI1III1;

public final class IlilIIi1_2 {
    public int iIi1I11l;

    public static IlilIIi1_2 iIi1I11l(int versionNumber) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
