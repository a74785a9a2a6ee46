// Stand-in for OkHttp's Headers (built from name/value pairs), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package http;

public final class Headers {
    public Headers(String[] namesAndValues) {
    }
}
