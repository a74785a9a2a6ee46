// Stand-in for Glide's Resource (not served here): only the members the merged SDK branches call; does no work.
package app.engine;

public interface ResourceHandle {
    Object get();
}
