/*
 * Holds one log record: a prefix built once when the entry is created, plus the message text and
 * detail, so later writes keep the original time and thread.
 */
package app.log;

import model.LogSink;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogEntry {
    public final String prefix;
    public final String text;
    public final String detail;

    public LogEntry(LogSink sink, String tag, String text, String detail) {
        // The prefix reads as date, process name, thread id and tag, for example "<date> proc-12
        // Tag/".
        this.prefix = ((SimpleDateFormat) sink.dateFormat).format(new Date())
                + " " + (String) sink.processName
                + "-" + Thread.currentThread().getId()
                + " " + tag + "/";
        this.text = text;
        this.detail = detail;
    }
}
