// Stand-in for Google datatransport runtime's JobInfoScheduler, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.scheduling;

import android.content.Context;
import app.persistence.EventStorage;

public final class UploadScheduler {
    public UploadScheduler(Context context, EventStorage store, ScheduleConfig config) {
    }
}
