// Stand-in for Google datatransport runtime's scheduler config provider, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.configmodule;

public interface ConfigProvider {
    Object get();
}
