// Stand-in for Firebase ML Kit's task queue's first step, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.diag;

public final class StartStep {
    public StartStep(Object owner) {
    }
}
