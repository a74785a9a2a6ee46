/*
 * Declares a pipeline task that can run, be cancelled, retried and checked for readiness, with
 * result lookup that may throw NoSuchAlgorithmException.
 */
package model;

import java.security.NoSuchAlgorithmException;

public  interface PipelineTask {
    TaskResult execute();
    public TaskSpec getSpec();

    void cancel();

    PipelineTask retry();
    boolean isReady();

    TaskResult getResult() throws NoSuchAlgorithmException;
}
