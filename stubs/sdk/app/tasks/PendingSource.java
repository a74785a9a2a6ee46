// Stand-in for Google Play services' BasePendingResult (a pending call failed with a status unless it is ready), under a name of its own (the merged code lost the class's name, and no served artifact holds it): only the called members, no work.
package app.tasks;

import com.google.android.gms.common.api.Status;

public interface PendingSource {
    void forceFailureUnlessReady(Status status);
}
