// Stand-in for a Dagger-generated factory of the merged SDKs (its settings provider), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package component;

public interface ConfigManager {
    Object get();
}
