/*
 * Watches frames whose format is -1 and logs a warning when five of them arrive within five
 * seconds, at most once per five seconds. Arrival times are kept in a queue trimmed to the newest
 * five, and the time of the last warning throttles repeats.
 */
package vision.streamcheck;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import checks.Checks;
import image.VisionImage;
import logging.TagLogger;

public final class BitmapFrameChecker {

    public static final TagLogger LOGGER = new TagLogger("StreamingFormatChecker", "");
    /**
     * Arrival times from elapsedRealtime, oldest first, holding at most five entries.
     */
    public final LinkedList timestamps = new LinkedList();
    /**
     * -1 means no warning has been logged yet.
     */
    public long lastWarningTime = -1;
    public final void check(VisionImage image) {


        if (image.format != -1){
            return;
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        LinkedList timestampQueue = this.timestamps;
        timestampQueue.add(elapsedRealtime);

        final int MAX_QUEUE_SIZE = 5;
        if (timestampQueue.size() > MAX_QUEUE_SIZE) {
            timestampQueue.removeFirst();
        }
        // Nothing is checked until five timestamps are held, so the first four frames return here.
        if (timestampQueue.size() != MAX_QUEUE_SIZE) {
            return;
        }
        final Long firstTimestamp = (Long) this.timestamps.peekFirst();
        Checks.checkNotNull(firstTimestamp);

        final long STREAMING_FRAME_THRESHOLD_MS = 5000L;
        // Example: first frame at 1000 ms and fifth at 4000 ms span 3000 ms, below 5000, so the
        // warning path continues.
        if ((elapsedRealtime - firstTimestamp.longValue()) >= STREAMING_FRAME_THRESHOLD_MS) {
            return;
        }

        if (this.lastWarningTime != -1L
                && elapsedRealtime - this.lastWarningTime < TimeUnit.SECONDS.toMillis(5L)) {
            return;
        }
        lastWarningTime = elapsedRealtime;

        TagLogger logger = LOGGER;
        // Level 5 is Log.WARN, so the message is written only when the tag is loggable at warning
        // level.
        if (Log.isLoggable((String) logger.tag, 5)) {
            Log.w("StreamingFormatChecker",
                    logger.prefixMessage("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
        }
    }
}
