/*
 * Maps the ordinal of each of the first four PushPlatform values to a case number from 1 to 4, so
 * a switch over a platform reads its slot. For example, ordinal 0 yields case 1. The table is set
 * once at class load.
 */
package app.manifest;

// Lookup table for switches over PushPlatform.
public abstract class PushTypeSwitchMap {
    public static final int[] $SwitchMap$app$manifest$PushPlatform = new int[PushPlatform.values().length];

    static {
        try {
            $SwitchMap$app$manifest$PushPlatform[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$manifest$PushPlatform[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$manifest$PushPlatform[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$manifest$PushPlatform[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
