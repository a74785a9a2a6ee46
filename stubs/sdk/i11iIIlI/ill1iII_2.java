// Stand-in for OkHttp's MultipartBody part parameters, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package i11iIIlI;

import java.util.List;

public final class ill1iII_2 {
    public ill1iII_2(List<?> headers) {
    }
}
