// Stand-in for Google Play services' ApiException, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    /**
     * Has no message here, while ApiException's message holds the status code.
     */
    public StatusException(Status status) {
        this.status = status;
    }
}
