// Stand-in for Glide's ArrayPool (not served here): only the members the merged SDK branches call; does no work.
package app.pool;

public interface BufferPool {
}
