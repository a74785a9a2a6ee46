// Stand-in for ZXing's QR MinimalEncoder (its fits-in-version check), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package iI1lI111;

import ilI1III1.IlilIIi1_2;
import ilI1III1.iIi1I11l_2;

public final class ll111ii {
    public static boolean I1iii(int bits, IlilIIi1_2 version, iIi1I11l_2 ecLevel) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
