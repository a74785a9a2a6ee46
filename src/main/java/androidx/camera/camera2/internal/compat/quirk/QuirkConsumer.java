/*
 * Routes a value handed to accept() to one of six static handlers picked by kind: four kinds pass
 * QuirkSettings to a DeviceQuirks class in its own package, and two pass a String to
 * IntentSanitizer.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class QuirkConsumer implements Consumer {
    // Selects which call accept() makes.
    public final int kind;

    public QuirkConsumer(int i) {
        this.kind = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // The caller must supply the object type that the kind expects; a String sent to a
        // QuirkSettings kind, or the reverse, throws ClassCastException at the cast below.
        switch (this.kind) {
            case 0:
                DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) obj);
                return;
            case 1:
                androidx.camera.core.internal.compat.quirk.DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) obj);
                return;
            case 2:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) obj);
                return;
            case 3:
                IntentSanitizer.acceptString((String) obj);
                return;
            case 4:
                IntentSanitizer.rejectString((String) obj);
                return;
            default:
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) obj);
                return;
        }
    }
}
