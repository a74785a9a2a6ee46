// Stand-in for Google datatransport runtime's EventStore, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.persistence;

public interface EventStorage {
}
