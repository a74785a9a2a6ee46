/*
 * Pairs an item id with a used count, both mapped through NameAlias to keys of the same names.
 * Getters expose both values, and equality covers both fields. With no declared constructor, an
 * instance built with the default constructor keeps both at zero.
 */
package com.telbevo.remember.data;

import app.annotations.NameAlias;

public final class HistoryBatchUsedData {
    @NameAlias("itemId")
    private long itemId;
    @NameAlias("usedCount")
    private int usedCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        HistoryBatchUsedData that = (HistoryBatchUsedData) other;
        if (this.itemId != that.itemId) return false;
        return this.usedCount == that.usedCount;
    }

    @Override
    public int hashCode() {
        // Combines the two fields in the same order that equals compares them. For example, itemId
        // 5 and usedCount 2 give 5 * 31 + 2 = 157.
        int result = Long.hashCode(this.itemId);
        result = 31 * result + this.usedCount;
        return result;
    }

    public long getItemId() {
        return this.itemId;
    }

    public int getUsedCount() {
        return this.usedCount;
    }

    @Override
    public String toString() {
        return "HistoryBatchUsedData(itemId=" + this.itemId + ", usedCount=" + this.usedCount + ")";
    }
}
