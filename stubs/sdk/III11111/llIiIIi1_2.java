// Stand-in for OkHttp's RequestBody, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package III11111;

public class llIiIIi1_2 {
    public Object iIi1I11l() {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
