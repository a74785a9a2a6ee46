// Stand-in for a Dagger-generated factory of the merged SDKs (a config part), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package holder;

public final class ConfigHolder {
    public ConfigHolder(int kind) {
    }
}
