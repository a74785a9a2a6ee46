// Stand-in for OkHttp's MultipartBody Part, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package IlIlIII1;

import III11111.llIiIIi1_2;
import app.diag.llllIIll_2;

public final class liiilil {
    /**
     * Checks nothing here, while OkHttp rejects headers with Content-Type or Content-Length.
     */
    public liiilil(llllIIll_2 headers, llIiIIi1_2 body) {
    }
}
