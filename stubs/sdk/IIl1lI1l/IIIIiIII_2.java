// Stand-in for Okio's charsets, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package IIl1lI1l;

import java.nio.charset.Charset;

public final class IIIIiIII_2 {
    public static final Charset iIi1I11l = Charset.forName("UTF-8");
}
