/*
 * Carries a call's success flag, code, message and values in loosely typed fields that each method
 * casts differently. empty() makes a failed result with code -1, withDefaultValues() copies a
 * result and fills in a value set, and copyWithParams() treats message as a SlideView and values
 * as a SlideMode array and wraps this result. The Result getters cast message to String and values
 * to ValueSet, so they throw ClassCastException when the fields hold other non-null types.
 */
package app.valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import slidemode.SlideMode;

import slideview.SlideView;

import util.Checks;

public final class CallResult implements Result {

    public boolean success;

    public int code;

    public Object message;

    public Object values;

    public static final CallResult empty() {
        CallResult result = new CallResult();
        result.success = false;
        result.code = -1;
        result.message = null;
        result.values = null;
        return result;
    }

    public CallResult withDefaultValues() {
        boolean success = this.success;
        int code = this.code;
        // Throws ClassCastException unless message is a String or null.
        String message = (String) this.message;
        ChainedValueSet current = (ChainedValueSet) this.values;
        // A null value set is replaced by a fresh empty one, so values() on the copy is never
        // null.
        ChainedValueSet valueSet = current == null ? ValueSetBuilder.create().build() : current;

        CallResult result = new CallResult();
        result.success = success;
        result.code = code;
        result.message = message;
        result.values = valueSet;
        return result;
    }

    public CallResult copyWithParams() {
        Checks.check("execute parameter required", (SlideView) this.message != null);
        SlideMode[] modes = (SlideMode[]) this.values;
        boolean success = this.success;
        int code = this.code;
        CallResult result = new CallResult();
        // the new result keeps this one as its values and the modes as its message
        result.values = this;
        result.message = modes;
        result.success = modes != null && success;
        result.code = code;
        return result;
    }

    @Override
    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public int code() {
        return this.code;
    }

    @Override
    public String message() {
        return (String) this.message;
    }

    @Override
    public ValueSet values() {
        return (ValueSet) this.values;
    }

}
