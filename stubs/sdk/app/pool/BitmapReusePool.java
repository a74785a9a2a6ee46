// Stand-in for Glide's BitmapPool (not served here): only the members the merged SDK branches call; does no work.
package app.pool;

public interface BitmapReusePool {
}
