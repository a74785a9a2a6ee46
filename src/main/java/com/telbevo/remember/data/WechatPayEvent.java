/*
 * Wraps one immutable integer result in an event object. Equality and hashing depend only on that
 * integer, so two events with the same result act the same in sets and as map keys.
 */
package com.telbevo.remember.data;

public final class WechatPayEvent {
    private final int result;

    public WechatPayEvent(int result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        WechatPayEvent that = (WechatPayEvent) other;
        return this.result == that.result;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.result);
    }

    public final int getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "WechatPayEvent(result=" + this.result + ")";
    }
}
