// Stand-in for Google datatransport runtime's event store provider (not served here): only the members the merged SDK branches call; does no work.
package app.storemodule;

public interface StoreProvider {
    Object get();
}
