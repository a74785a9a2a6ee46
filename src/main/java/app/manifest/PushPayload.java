/*
 * Mutable holder for a PushMessage, an untyped payload and an active flag.
 */
package app.manifest;

import app.diag.PushMessage;

public final class PushPayload {
    public PushMessage message;
    public Object payload;
    public boolean active;
}
