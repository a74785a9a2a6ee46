// Stand-in for the Alipay SDK's event statistics, which are not available here: events go to the
// context's sink (the platform log); nothing is uploaded.
package bizreporter;

public final class EventLogger {
    private EventLogger() {
    }

    public static void report(LogContext context, String category, String name, String detail) {
        if (context != null) {
            context.sink.report(category, name, detail);
        }
    }

    public static void reportError(LogContext context, String category, String name, String detail) {
        if (context != null) {
            context.sink.report(category, name, detail);
        }
    }
}
