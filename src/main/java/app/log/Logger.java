/*
 * Declares the logging calls: plain, tagged, error with throwable, debug, warn and info, plus a
 * debug switch and flush.
 */
package app.log;

public interface Logger {
    void log(String message);

    void logTagged(String category, String message);

    void logError(String category, String message, Throwable throwable);

    void setDebug(boolean enabled);

    void logDebug(String category, String message);

    void logWarn(String category, String message);

    void logInfo(String category, String message);

    void flush(boolean drain);
}
