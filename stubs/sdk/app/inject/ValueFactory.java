// Stand-in for a Dagger-style Provider of the merged SDKs, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.inject;

public interface ValueFactory {
    Object get();
}
