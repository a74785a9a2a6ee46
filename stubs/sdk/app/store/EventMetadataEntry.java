// Stand-in for Google datatransport runtime's event metadata row, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.store;

public final class EventMetadataEntry {
    public String key;
    public String value;
}
