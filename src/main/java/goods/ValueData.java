/*
 * Holds a coded value with an expiry time, plus a kind tag that selects how toString formats it.
 */
package goods;

import java.io.Serializable;
import java.net.URL;

public final class ValueData {
    public final int kind;
    public int code;
    public Serializable value;
    public long expired;

    public ValueData(int code, URL value, long expired) {
        // Fixes kind at 2 for URL values.
        this(2);
        this.code = code;
        this.value = value;
        this.expired = expired;
    }

    public ValueData(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kinds 0 and 1 print value as a String; kind 2 from the URL constructor uses the
            // default Object form.
            case 0:
            case 1:
                return "ValueData{value='" + (String) this.value + "\', code=" + this.code + ", expired=" + this.expired + "}";
            default:
                return super.toString();
        }
    }
}
