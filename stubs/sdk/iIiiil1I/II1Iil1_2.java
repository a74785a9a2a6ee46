// Stand-in for ZXing's QR MinimalEncoder version-size lookup, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iIiiil1I;

public final class II1Iil1_2 {
    public static int I1iii(int sizeClass) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
