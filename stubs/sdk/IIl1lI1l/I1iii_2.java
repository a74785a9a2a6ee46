// Stand-in for Okio's ByteString, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package IIl1lI1l;

public class I1iii_2 {
    public final byte[] data;
    public String IlilIIi1;

    public I1iii_2(byte[] data) {
        this.data = data;
    }
}
