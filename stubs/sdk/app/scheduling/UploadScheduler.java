// Stand-in for Google datatransport runtime's JobInfoScheduler (not served here): only the members the merged SDK branches call; does no work.
package app.scheduling;

import android.content.Context;
import app.persistence.EventStorage;

public final class UploadScheduler {
    public UploadScheduler(Context context, EventStorage store, ScheduleConfig config) {
    }
}
