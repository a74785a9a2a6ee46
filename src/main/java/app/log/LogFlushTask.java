/*
 * Runs on a log worker to move output to storage. Kind 0 asks the sink to flush. Any other kind
 * drains the sink's queued entries and writes them to its store.
 */
package app.log;

import android.os.Handler;

import app.diag.LogStore;

import model.LogSink;

import java.util.ArrayList;
import java.util.List;

public final class LogFlushTask implements Runnable {
    public final int kind;
    public final LogSink logger;

    public LogFlushTask(LogSink logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                logger.flush(true);
                break;
            default: {
                // Take the queued entries under the lock, then write them outside it
                List<LogEntry> pending;
                // Copy and clear happen under the list's own monitor, so an appender that locks
                // the same list cannot slip an entry in between them and lose it.
                synchronized ((List<?>) logger.pendingLogs) {
                    ((Handler) logger.handler).removeCallbacksAndMessages(null);
                    pending = new ArrayList<LogEntry>((List<LogEntry>) logger.pendingLogs);
                    ((List<?>) logger.pendingLogs).clear();
                }
                try {
                    String logFile = (String) logger.logFile;
                    // With no log file set, the copied entries are discarded, because the shared
                    // list was already cleared.
                    if (logFile != null) {
                        ((LogStore) logger.store).open(logFile);
                        for (LogEntry entry : pending) {
                            ((LogStore) logger.store).write(entry.prefix, entry.text, entry.detail);
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    // Close runs even when open or a write throws, and its own failure is
                    // swallowed as well.
                    try {
                        ((LogStore) logger.store).close();
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
        }
    }
}
