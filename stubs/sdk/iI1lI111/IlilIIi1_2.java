// Stand-in for ZXing's QR MinimalEncoder Edge, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iI1lI111;

import ilI1III1.ll111ii;

public final class IlilIIi1_2 {
    public int IlilIIi1;
    public ll111ii iIi1I11l;
    public int I1iii;
    public IlilIIi1_2 liiilil;
    public int ll111ii_2;
}
