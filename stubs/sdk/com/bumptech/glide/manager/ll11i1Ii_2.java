// Stand-in for ZXing's QR MinimalEncoder settings (an obfuscated class the merged code places in Glide's package; Glide has no such class), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package com.bumptech.glide.manager;

public final class ll11i1Ii_2 {
    public boolean iIi1I11l;
    public Object IlilIIi1;
}
