/*
 * Encodes ints, longs, strings and lists of string-encodable items into a JSONArray in call order.
 * It decodes them with a cursor that moves one slot per value, so readers must call the read
 * methods in the same order the writer used. The no-argument constructor builds an empty array for
 * writing, and the string constructor parses an existing array for reading. Reads past the end
 * return 0 or null instead of throwing.
 */
package com.vivo.push.restructure.request.data.codec;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

// Positional codec: values are written to and read back from a JSON array in sequence.
public final class JsonArrayCodec {
    private int cursor = 0;
    private JSONArray array;
    /**
     * Only the parsing constructor sets this, so on a write-side instance it stays 0 and every
     * read returns its default.
     */
    private int length;
    public JsonArrayCodec() {
        this.array = new JSONArray();
        this.cursor = 0;
    }
    public JsonArrayCodec(String str) throws JSONException {
        this.array = new JSONArray(str);
        this.cursor = 0;
        this.length = this.array.length();
    }
    public final int readInt() throws JSONException {
        // At the end of the data the cursor is not advanced, so each further read also returns the
        // default.
        if (this.cursor >= this.length) {
            return 0;
        }
        JSONArray jsonArray = this.array;
        int i = this.cursor;
        this.cursor = i + 1;
        return jsonArray.getInt(i);
    }
    // A null entry (or end of data) stands for a null list; otherwise a size followed by the encoded items.
    public final <T extends StringEncodable> void readList(StringEncodable.Decoder<T> decoder, List<T> list) throws JSONException {
        if (this.cursor >= this.length || this.array.isNull(this.cursor)) {
            // The cursor still advances here, which skips the null marker written by writeList for
            // a null list.
            this.cursor++;
            return;
        }
        // For entries [2,"a","b"] the size is 2, and each string is decoded and added while the
        // cursor moves past all three slots. If fewer strings remain than the size says, null is
        // added for each missing item.
        int i = this.array.getInt(this.cursor++);
        for (int i2 = 0; i2 < i; i2++) {
            list.add(this.cursor < this.length ? decoder.decode(this.array.getString(this.cursor++)) : null);
        }
    }
    public final long readLong() throws JSONException {
        if (this.cursor >= this.length) {
            return 0L;
        }
        JSONArray jsonArray = this.array;
        int i = this.cursor;
        this.cursor = i + 1;
        return jsonArray.getLong(i);
    }
    public final String readString() throws JSONException {
        if (this.cursor >= this.length) {
            return null;
        }
        JSONArray jsonArray = this.array;
        int i = this.cursor;
        this.cursor = i + 1;
        return jsonArray.getString(i);
    }
    public final void writeInt(int i) {
        this.array.put(i);
    }
    public final void writeLong(long j) {
        this.array.put(j);
    }
    public final void writeString(String str) {
        this.array.put(str);
    }
    public final <T extends StringEncodable> void writeList(List<T> list) {
        if (list != null) {
            this.array.put(list.size());
            for (T t : list) {
                this.array.put(t.encode());
            }
            return;
        }
        // A JSON null stands for a null list, and readList treats it as a single slot.
        this.array.put((Object) null);
    }
    public final String toJsonString() {
        return this.array != null ? this.array.toString() : "";
    }
}
