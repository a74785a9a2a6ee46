// Stand-in for Glide's disk cache provider, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.cache;

public interface CacheAccess {
}
