/*
 * Declares an empty abstract class with no members, usable only as a type.
 */
package app.settings;

public abstract class SettingsHelper {
}
