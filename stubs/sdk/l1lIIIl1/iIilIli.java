// Stand-in for OkHttp's MultipartBody Part (headers and body), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package l1lIIIl1;

import III11111.llIiIIi1_2;
import app.diag.llllIIll_2;

public final class iIilIli {
    public llllIIll_2 ll111ii;
    public llIiIIi1_2 I1iii;
}
