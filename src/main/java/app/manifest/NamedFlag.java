/*
 * Immutable pair of a boolean flag and its name, set once.
 */
package app.manifest;

public final class NamedFlag {

  public final boolean enabled;

  public final String  name;

  public NamedFlag(boolean enabled, String name) {
    this.enabled = enabled;
    this.name = name;
  }
}
