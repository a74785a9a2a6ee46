// Stand-in for a Dagger-generated factory of the merged SDKs (its settings), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package component;

public final class Settings {
}
