// Stand-in for Glide's Options, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.imageload;

public final class DecodeOptions {
}
