// Stand-in for the Alipay SDK's per-payment report context, which is not available here.
package bizreporter;

public class LogContext {
    public final LogSink sink = new LogSink();
}
