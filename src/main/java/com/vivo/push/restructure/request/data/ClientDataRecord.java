/*
 * Holds one record that is read from and written to a positional JSON array codec. The constructor
 * reads text, code, timestamp, kind, size and count in that sequence, and write emits them in the
 * same sequence, so the two must stay aligned. If a JSONException interrupts reading, it is only
 * logged and later fields keep their default values.
 */
package com.vivo.push.restructure.request.data;

import com.vivo.push.restructure.request.data.codec.JsonArrayCodec;
import com.vivo.push.restructure.request.data.codec.JsonArraySerializable;
import com.vivo.push.util.LogUtil;

import org.json.JSONException;

public final class ClientDataRecord implements JsonArraySerializable {
    public static final JsonArraySerializable.Creator<ClientDataRecord> FACTORY = new ClientDataRecordCreator();
    private int code;
    private int kind;
    private int count;
    private int size;
    private long timestamp;
    private String text;
    /**
     * Short input does not throw, because the codec returns null or 0 once its data runs out.
     */
    public ClientDataRecord(JsonArrayCodec jsonArrayCodec) {
        try {
            this.text = jsonArrayCodec.readString();
            this.code = jsonArrayCodec.readInt();
            this.timestamp = jsonArrayCodec.readLong();
            this.kind = jsonArrayCodec.readInt();
            this.size = jsonArrayCodec.readInt();
            this.count = jsonArrayCodec.readInt();
        } catch (JSONException e) {
            // The object is still built after this, so a half-read record reaches callers with
            // zeroes for the remaining fields.
            LogUtil.logException("CFToClientDS", e);
        }
    }
    public final int getKind() {
        return this.kind;
    }
    // Field order must match the constructor's read order.
    @Override
    public final void write(JsonArrayCodec jsonArrayCodec) {
        jsonArrayCodec.writeString(this.text);
        jsonArrayCodec.writeInt(this.code);
        jsonArrayCodec.writeLong(this.timestamp);
        jsonArrayCodec.writeInt(this.kind);
        jsonArrayCodec.writeInt(this.size);
        jsonArrayCodec.writeInt(this.count);
    }
    public final int getCount() {
        return this.count;
    }
    public final int getCode() {
        return this.code;
    }
}
