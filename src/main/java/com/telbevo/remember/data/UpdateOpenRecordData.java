/*
 * Carries an update for one open record as res and dst pairs for opened count, used count and open
 * time, plus the record id. All seven fields are final and mapped through NameAlias to keys of the
 * same names. Instances come from the constructor or from copy, and they compare and hash by value
 * over every field.
 */
package com.telbevo.remember.data;

import app.annotations.NameAlias;

public final class UpdateOpenRecordData {
    @NameAlias("resOpenedCount")
    private final int resOpenedCount;
    @NameAlias("dstOpenedCount")
    private final int dstOpenedCount;
    @NameAlias("resUsedCount")
    private final int resUsedCount;
    @NameAlias("dstUsedCount")
    private final int dstUsedCount;
    @NameAlias("resOpenTime")
    private final long resOpenTime;
    @NameAlias("dstOpenTime")
    private final long dstOpenTime;
    @NameAlias("recordId")
    private final long recordId;

    /**
     * The parameter order is four ints (opened res, opened dst, used res, used dst), then three
     * longs (open time res, open time dst, recordId). Arguments of the same type can be swapped
     * without a compile error.
     */
    public UpdateOpenRecordData(int resOpenedCount, int dstOpenedCount, int resUsedCount, int dstUsedCount, long resOpenTime, long dstOpenTime, long recordId) {
        this.resOpenedCount = resOpenedCount;
        this.dstOpenedCount = dstOpenedCount;
        this.resUsedCount = resUsedCount;
        this.dstUsedCount = dstUsedCount;
        this.resOpenTime = resOpenTime;
        this.dstOpenTime = dstOpenTime;
        this.recordId = recordId;
    }

    // Copies the fields of data whose bit is set in mask (others become 0) and sets the given recordId.
    public static UpdateOpenRecordData copy(UpdateOpenRecordData data, long recordId, int mask) {
        // The mask bits map as 1 to resOpenedCount, 2 to dstOpenedCount, 4 to resUsedCount, 8 to
        // dstUsedCount, 16 to resOpenTime and 32 to dstOpenTime, and higher bits are ignored. For
        // example, mask 3 keeps both opened counts and zeroes the other four fields, while mask 63
        // keeps all six. A field of data is read only when its bit is set, so a null data with
        // mask 0 returns zeros and any set bit throws NullPointerException.
        int resOpenedCount = (mask & 1) != 0 ? data.resOpenedCount : 0;
        int dstOpenedCount = (mask & 2) != 0 ? data.dstOpenedCount : 0;
        int resUsedCount = (mask & 4) != 0 ? data.resUsedCount : 0;
        int dstUsedCount = (mask & 8) != 0 ? data.dstUsedCount : 0;
        long resOpenTime = (mask & 16) != 0 ? data.resOpenTime : (long) 0;
        long dstOpenTime = (mask & 32) != 0 ? data.dstOpenTime : (long) 0;
        // The record id always comes from the parameter, never from data, whatever the mask.
        return new UpdateOpenRecordData(resOpenedCount, dstOpenedCount, resUsedCount, dstUsedCount, resOpenTime, dstOpenTime, recordId);
    }

    public int getDstOpenedCount() {
        return this.dstOpenedCount;
    }

    public final int getResUsedCount() {
        return this.resUsedCount;
    }

    public final int getDstUsedCount() {
        return this.dstUsedCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        var that = (UpdateOpenRecordData) other;
        if (this.resOpenedCount != that.resOpenedCount) return false;
        if (this.dstOpenedCount != that.dstOpenedCount) return false;
        if (this.resUsedCount != that.resUsedCount) return false;
        if (this.dstUsedCount != that.dstUsedCount) return false;
        if (this.resOpenTime != that.resOpenTime) return false;
        if (this.dstOpenTime != that.dstOpenTime) return false;
        return this.recordId == that.recordId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the chain equals the usual 31-based fold.
        // For example, 1 for resOpenedCount with every other field 0 gives 31 to the power of 6,
        // which is 887503681.
        int result = Integer.hashCode(this.resOpenedCount);
        result = 31 * result + Integer.hashCode(this.dstOpenedCount);
        result = 31 * result + Integer.hashCode(this.resUsedCount);
        result = 31 * result + Integer.hashCode(this.dstUsedCount);
        result = 31 * result + Long.hashCode(this.resOpenTime);
        result = 31 * result + Long.hashCode(this.dstOpenTime);
        result = 31 * result + Long.hashCode(this.recordId);
        return result;
    }

    public long getResOpenTime() {
        return this.resOpenTime;
    }

    public final int getResOpenedCount() {
        return this.resOpenedCount;
    }

    public final long getRecordId() {
        return this.recordId;
    }

    public long getDstOpenTime() {
        return this.dstOpenTime;
    }

    @Override
    public String toString() {
        return "UpdateOpenRecordData(resOpenedCount=" +
                this.resOpenedCount + ", dstOpenedCount=" +
                this.dstOpenedCount + ", resUsedCount=" +
                this.resUsedCount + ", dstUsedCount=" +
                this.dstUsedCount + ", resOpenTime=" +
                this.resOpenTime + ", dstOpenTime=" +
                this.dstOpenTime + ", recordId=" +
                this.recordId + ")";
    }
}
