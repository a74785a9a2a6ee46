// Stand-in for Google datatransport runtime's event store provider, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.storemodule;

public interface StoreProvider {
    Object get();
}
