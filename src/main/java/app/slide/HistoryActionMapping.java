/*
 * Holds a switch table mapping HistoryAction ordinals to case numbers 1 to 4, so a switch over
 * HistoryAction can dispatch on small ints.
 */
package app.slide;

import com.telbevo.remember.data.HistoryAction;

import state.RunState;

// Ordinal lookup tables for switches over HistoryAction and RunState.
public abstract class HistoryActionMapping {
    public static final int[] $SwitchMap$com$telbevo$remember$data$HistoryAction;

    static {
        int[] actionMap = new int[HistoryAction.values().length];
        // Each entry has its own try, so a constant missing from the enum at runtime leaves its
        // slot 0 instead of failing class initialization.
        try {
            // If ADDED_ITEM has ordinal 0, actionMap[0] becomes 1, the switch's first case.
            actionMap[HistoryAction.ADDED_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionMap[HistoryAction.TAKEN_AWAY_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionMap[HistoryAction.OPENED_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionMap[HistoryAction.USED_ITEM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$telbevo$remember$data$HistoryAction = actionMap;
        int[] stateMap = new int[RunState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            RunState started = RunState.STARTED;
            stateMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            RunState started = RunState.STARTED;
            stateMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
