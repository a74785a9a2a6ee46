// Stand-in for OkHttp's Headers, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.diag;

public final class llllIIll_2 {
    public Object I1iii;

    public String iIilIli(String name) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
