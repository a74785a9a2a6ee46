// Stand-in for a Dagger-style Provider of the merged SDKs (not served here): only the members the merged SDK branches call; does no work.
package app.inject;

public interface ValueFactory {
    Object get();
}
