// Stand-in for a Dagger-generated factory of the merged SDKs (a buffer pool part), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package pool;

public final class BufferPool {
    public BufferPool(int kind) {
    }
}
