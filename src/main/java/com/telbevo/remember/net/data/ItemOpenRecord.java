/*
 * Value record of one item's opening history: an id, an open count, an open time and a used count,
 * each tagged with a NameAlias name. Getters expose all four fields. equals, hashCode and toString
 * each cover all four fields, so two records match only when every field matches.
 */
package com.telbevo.remember.net.data;

import helpers.Interpolators;

import app.annotations.NameAlias;

public final class ItemOpenRecord {
    @NameAlias("id")
    private long id;
    @NameAlias("openCount")
    private int openCount;
    @NameAlias("openTime")
    private long openTime;
    @NameAlias("usedCount")
    private int usedCount;

    public final long getOpenTime() {
        return openTime;
    }

    public final int getUsedCount() {
        return usedCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemOpenRecord)) {
            return false;
        }
        ItemOpenRecord record = (ItemOpenRecord) o;
        // Fields are checked in the order id, openTime, openCount, usedCount; the first mismatch
        // returns false.
        if (id != record.id) {
            return false;
        }
        if (openTime != record.openTime) {
            return false;
        }
        if (openCount != record.openCount) {
            return false;
        }
        return usedCount == record.usedCount;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) times 31, folds in openTime and then openCount through the
        // two helpers with multiplier 31, and finally adds Integer.hashCode(usedCount).
        int hash = Long.hashCode(id) * 31;
        int withOpenTime = Interpolators.mixHash(openTime, hash, 31);
        int withOpenCount = androidx.camera.core.impl.iIi1I11l_2.iIi1I11l(openCount, withOpenTime, 31);
        return Integer.hashCode(usedCount) + withOpenCount;
    }

    public final long getId() {
        return id;
    }

    public final int getOpenCount() {
        return openCount;
    }

    @Override
    public final String toString() {
        long id = this.id;
        long openTime = this.openTime;
        int openCount = this.openCount;
        int usedCount = this.usedCount;
        // The helper starts a builder from id with the given prefix and separator, and the rest is
        // appended in order, for example ItemOpenRecord(id=5, openTime=10, openCount=2,
        // usedCount=1).
        return androidx.camera.core.impl.iIi1I11l_2.ill1iII(id, "ItemOpenRecord(id=", ", openTime=").append(openTime)
                .append(", openCount=").append(openCount).append(", usedCount=").append(usedCount).append(")")
                .toString();
    }
}
