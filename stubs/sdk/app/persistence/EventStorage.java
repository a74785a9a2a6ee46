// Stand-in for Google datatransport runtime's EventStore (not served here): only the members the merged SDK branches call; does no work.
package app.persistence;

public interface EventStorage {
}
