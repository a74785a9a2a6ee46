// Stand-in for Google datatransport runtime's SchedulerConfig (not served here): only the members the merged SDK branches call; does no work.
package app.scheduling;

public final class ScheduleConfig {
}
