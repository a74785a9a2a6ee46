// Stand-in for Glide's engine job listener, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.engine;

public interface JobListener {
}
