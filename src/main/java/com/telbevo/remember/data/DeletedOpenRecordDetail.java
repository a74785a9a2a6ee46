/*
 * Holds a snapshot of one opened record as four numbers, each mapped through NameAlias to a key of
 * the same name. It gives value equality, a matching hash and a text form. It declares no
 * constructor or accessors, so an instance made with the default constructor keeps every field at
 * zero.
 */
package com.telbevo.remember.data;

import app.annotations.NameAlias;

public final class DeletedOpenRecordDetail {
    @NameAlias("recordId")
    private long recordId;
    @NameAlias("openedTime")
    private long openedTime;
    @NameAlias("usedCount")
    private int usedCount;
    @NameAlias("openedCount")
    private int openedCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        DeletedOpenRecordDetail that = (DeletedOpenRecordDetail) other;
        if (this.recordId != that.recordId) return false;
        if (this.openedTime != that.openedTime) return false;
        if (this.usedCount != that.usedCount) return false;
        return this.openedCount == that.openedCount;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order that equals checks them, with 31 as the multiplier,
        // so equal objects hash alike. For example, recordId 1 with the other fields 0 gives 1,
        // then 31, then 961, then 29791.
        int result = Long.hashCode(this.recordId);
        result = 31 * result + Long.hashCode(this.openedTime);
        result = 31 * result + this.usedCount;
        result = 31 * result + this.openedCount;
        return result;
    }

    @Override
    public String toString() {
        return "DeletedOpenRecordDetail(recordId=" + this.recordId + ", openedTime=" + this.openedTime + ", usedCount=" + this.usedCount + ", openedCount=" + this.openedCount + ")";
    }
}
