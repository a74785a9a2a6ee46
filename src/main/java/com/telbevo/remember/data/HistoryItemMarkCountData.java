/*
 * Holds an item id with two counts, count and usedCount, each mapped through NameAlias to a key of
 * the same name. Getters expose all three values, and equality and hashing cover all three. With
 * no declared constructor, the fields stay zero unless something else sets them.
 */
package com.telbevo.remember.data;

import app.annotations.NameAlias;

public final class HistoryItemMarkCountData {
    @NameAlias("itemId")
    private long itemId;
    @NameAlias("count")
    private int count;
    @NameAlias("usedCount")
    private int usedCount;

    public int getUsedCount() {
        return usedCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        HistoryItemMarkCountData that = (HistoryItemMarkCountData) other;
        if (this.itemId != that.itemId) return false;
        if (this.count != that.count) return false;
        return this.usedCount == that.usedCount;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order that equals compares them. For example, itemId 1, count 2
        // and usedCount 3 give 1, then 33, then 33 * 31 + 3 = 1026.
        int result = Long.hashCode(this.itemId);
        result = 31 * result + this.count;
        result = 31 * result + this.usedCount;
        return result;
    }

    public int getCount() {
        return this.count;
    }

    public long getItemId() {
        return this.itemId;
    }

    @Override
    public String toString() {
        return "HistoryItemMarkCountData(itemId=" + this.itemId + ", count=" + this.count + ", usedCount=" + this.usedCount + ")";
    }
}
