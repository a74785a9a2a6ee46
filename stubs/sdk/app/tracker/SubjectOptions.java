// Stand-in for the tracker SDK's subject options, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.tracker;

public final class SubjectOptions {
}
