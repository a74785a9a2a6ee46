/*
 * Receives state-change callbacks and keeps the old state and reason from the first change whose
 * target is binding. On every callback it also builds a new object around this listener and passes
 * it to the service.
 */
package app.diag;

import com.xiaomi.push.service.XMPushService;

public final class ConnectionListener implements com.xiaomi.push.service.IIilII1I {
    public boolean hasBinding;
    public com.xiaomi.push.service.ll1iii1I_2 oldState;
    public int reason;
    public Task listener;
    public com.xiaomi.push.service.lIIl1I_2 connection;
    public XMPushService service;

    @Override
    public final void iIi1I11l(com.xiaomi.push.service.ll1iii1I_2 target, com.xiaomi.push.service.ll1iii1I_2 old,
            int reason) {
        // Only the first transition into binding is recorded, and later ones leave oldState and
        // reason as they were.
        if (!this.hasBinding && target == com.xiaomi.push.service.ll1iii1I_2.binding) {
            this.oldState = old;
            this.reason = reason;
            this.hasBinding = true;
        }
        com.xiaomi.push.service.i11iiiIl state = new com.xiaomi.push.service.i11iiiIl(this);
        this.service.a(state);
    }
}
