// Stand-in for Google datatransport runtime's SchedulerConfig, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.scheduling;

public final class ScheduleConfig {
}
