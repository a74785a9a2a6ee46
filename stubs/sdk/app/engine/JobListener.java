// Stand-in for Glide's engine job listener (not served here): only the members the merged SDK branches call; does no work.
package app.engine;

public interface JobListener {
}
