/*
 * Declares a source that supplies a task spec and a log sink configuration.
 */
package model;

public interface PipelineSource {

    public TaskSpec getTask();

    LogSink getConfig();
}
