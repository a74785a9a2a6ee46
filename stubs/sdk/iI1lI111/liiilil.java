// Stand-in for ZXing's QR MinimalEncoder ResultNode, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iI1lI111;

import ilI1III1.ll111ii;

public final class liiilil {
    public final ll111ii iIi1I11l;
    public final int IlilIIi1;
    public final int I1iii;

    public liiilil(Object owner, ll111ii mode, int fromPosition, int charsetIndex, int count) {
        this.iIi1I11l = mode;
        this.I1iii = charsetIndex;
        this.IlilIIi1 = count;
    }

    public int iIi1I11l() {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
