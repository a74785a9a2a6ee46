// Stand-in for Glide's ArrayPool, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.pool;

public interface BufferPool {
}
