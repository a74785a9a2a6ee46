// Stand-in for Glide's disk cache provider (not served here): only the members the merged SDK branches call; does no work.
package app.cache;

public interface CacheAccess {
}
