/*
 * Lists five filter kinds, each carrying a distinct single-bit value from 1 to 16, so several
 * values can be ORed into one int and still be tested apart.
 */
package com.telbevo.remember.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FilterType {
    NO_EXPIRED(0x00000001),
    EXPIRED(0x00000002),
    USED(0x00000004),
    OPENED(0x00000008),
    ALL(0x00000010);

    /**
     * Built once from values(), so it follows declaration order.
     */
    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    private final int hex;

    FilterType(int hex) {
        this.hex = hex;
    }

    public final int getValue() {
        return this.hex;
    }
}
