// Stand-in for Glide's Options (not served here): only the members the merged SDK branches call; does no work.
package app.imageload;

public final class DecodeOptions {
}
