/*
 * Holds a single int type, tagged with the NameAlias name type, and bases its equality, hashing
 * and text form on that field alone.
 */
package com.telbevo.remember.net.data;

import helpers.Interpolators;

import app.annotations.NameAlias;

public final class BindBean {
    @NameAlias("type")
    private int type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BindBean)) {
            return false;
        }
        BindBean bean = (BindBean) o;
        // Equal exactly when the type values match, which agrees with hashCode.
        return type == bean.type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(type);
    }

    public final int getType() {
        return type;
    }

    @Override
    public final String toString() {
        return Interpolators.concat(type, "BindBean(type=", ")");
    }
}
