// Stand-in for Google datatransport runtime's scheduler config provider (not served here): only the members the merged SDK branches call; does no work.
package app.configmodule;

public interface ConfigProvider {
    Object get();
}
