/*
 * Extends the shared response with one boolean result named bool, used on its own for equality,
 * hashing and text.
 */
package com.telbevo.remember.net.data;

import app.annotations.NameAlias;

public final class BoolBaseResp extends BaseResp {
    @NameAlias("bool")
    private boolean bool;

    public final boolean getBool() {
        return bool;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoolBaseResp)) {
            return false;
        }
        BoolBaseResp resp = (BoolBaseResp) o;
        // Only bool is compared; the inherited state, code and msg play no part.
        return bool == resp.bool;
    }

    @Override
    public final int hashCode() {
        int bool = this.bool ? 1 : 0;
        // Maps true to 1 and false to 0: for false, bool is 0, so 0 is returned.
        return bool != 0 ? 1 : bool;
    }

    @Override
    public final String toString() {
        return "BoolBaseResp(bool=" + bool + ")";
    }
}
