/*
 * Maps the ordinal of each of the first ten PushMessage values to a case number starting at 1, so
 * a switch over a PushMessage reads the slot at its ordinal. For example, ordinal 3 yields case 4.
 * The table is filled once when the class loads.
 */
package app.manifest;

import app.diag.PushMessage;

// Lookup table for switches over PushMessage.
public abstract class MessageTypeSwitchMap {
    /**
     * Sized to the number of PushMessage values; any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$push$PushMessage = new int[PushMessage.values().length];

    static {
        try {
            $SwitchMap$push$PushMessage[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$push$PushMessage[9] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
