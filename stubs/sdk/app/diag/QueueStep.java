// Stand-in for Firebase ML Kit's task queue's step, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.diag;

public interface QueueStep {
    boolean isFinished();
}
