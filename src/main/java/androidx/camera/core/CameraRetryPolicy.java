/*
 * Implements RetryPolicy by handing each retry decision, with its execution state, to
 * RetryPolicy.decideRetry.
 */
package androidx.camera.core;

public final class CameraRetryPolicy implements RetryPolicy {
    @Override
    public final RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState executionState) {
        return RetryPolicy.decideRetry(executionState);
    }
}
