// Stand-in for Glide's Options, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.options;

public final class DecodeOptions {
}
