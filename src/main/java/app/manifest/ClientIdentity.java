/*
 * Identifies a client by its identifier string. Equality ignores index and needs the other
 * object's identifier to be non-empty and equal to this one.
 */
package app.manifest;

import android.text.TextUtils;

public final class ClientIdentity {
    public int index = 0;
    public String identifier = "";

    @Override
    public final boolean equals(Object obj) {
        return obj != null && (obj instanceof ClientIdentity) && !TextUtils.isEmpty(((ClientIdentity) obj).identifier) && ((ClientIdentity) obj).identifier.equals(this.identifier);
    }
}
