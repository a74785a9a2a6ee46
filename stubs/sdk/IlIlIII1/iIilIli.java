// Stand-in for OkHttp's MultipartBody media types, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package IlIlIII1;

public final class iIilIli {
    /**
     * Always null here, while OkHttp's media type constants are set.
     */
    public static Object liiilil;
}
