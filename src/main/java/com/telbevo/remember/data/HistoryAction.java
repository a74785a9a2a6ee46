/*
 * Enumerates thirteen history action kinds, each with a distinct integer code that getAction
 * returns. The codes are neither contiguous nor bit flags: the first seven run 1 to 7, then
 * CREATE_GOODS is 0x16 (22) and BATCH_DELETE_ITEM is 0x35 (53).
 */
package com.telbevo.remember.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HistoryAction {
    TAKEN_AWAY_ITEM(0x00000001),
    ADDED_ITEM(0x00000002),
    OPENED_ITEM(0x00000003),
    USED_ITEM(0x00000004),
    DELETED_OPENED_RECORD(0x00000005),
    UPDATE_OPENED_RECORD(0x00000006),
    UPDATE_ITEM(0x00000007),
    CREATE_GOODS(0x00000016),
    USE_ACTION_FLAG(0x00000017),
    DELETE_ITEM(0x0000001e),
    BATCH_USED(0x00000033),
    BATCH_DELETE_OPENED_RECORD(0x00000034),
    BATCH_DELETE_ITEM(0x00000035);
    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public final static Companion Companion = new Companion();

    public static EnumEntries getEntries() {
        return entries;
    }

    private final int action;

    HistoryAction(int action) {
        this.action = action;
    }

    public final int getAction() {
        return this.action;
    }

    /**
     * Declares no members; the static Companion field holds the single instance that is created.
     */
    public static final class Companion {
    }
}
