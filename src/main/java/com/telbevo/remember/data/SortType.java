/*
 * Lists ten sort orders as ascending and descending pairs over name, expiry time, creation time,
 * update time and remaining stock. The codes run from 1 to 10: each ascending order has an odd
 * code, and its descending partner has the next even code. Entries are also exposed as an
 * EnumEntries list built once from values().
 */
package com.telbevo.remember.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SortType {
    NAME(0x00000001),
    NAME_DESC(0x00000002),
    EXPIRED_TIME(0x00000003),
    EXPIRED_TIME_DESC(0x00000004),
    CREATE_TIME(0x00000005),
    CREATE_TIME_DESC(0x00000006),
    UPDATE_TIME(0x00000007),
    UPDATE_TIME_DESC(0x00000008),
    REMAINING_STOCK(0x00000009),
    REMAINING_STOCK_DESC(0x0000000a);

    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public final static Companion Companion = new Companion();

    public static EnumEntries getEntries() {
        return entries;
    }

    private final int sortType;

    SortType(int sortType) {
        this.sortType = sortType;
    }

    public final int getSortType() {
        return this.sortType;
    }

    /**
     * Declares no members; the static Companion field holds its only instance.
     */
    public static final class Companion {
    }
}
