// Stand-in for the tracker SDK's subject options (not served here): only the members the merged SDK branches call; does no work.
package app.tracker;

public final class SubjectOptions {
}
