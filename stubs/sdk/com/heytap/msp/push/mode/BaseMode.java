// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package com.heytap.msp.push.mode;

public abstract class BaseMode {
    public abstract int getType();
}
