/*
 * Reads and writes a three-field message in protocol buffer wire format. Field 1 name and field 2
 * key are strings, and field 3 payload is a NestedMessage when mode is 0 or a string for any other
 * mode. mergeFrom fills fields and sets their has flags, getSerializedSize sums the set fields and
 * caches the total, and writeFields emits set fields in order 1, 2, 3. The has flags, not null
 * checks, decide what is sized and written. A caller setting a field directly must set its flag
 * and give payload the type the mode expects.
 */
package app.diag;

import java.io.IOException;

public final class PushMessage3 extends ProtoMessage {

    /**
     * Fixed at construction so reading, sizing and writing agree on the payload type.
     */
    public final int mode;

    public String name;
    public String key;
    public Object payload; // either String or NestedMessage
    public boolean hasName;
    public boolean hasKey;
    public boolean hasPayload;
    /**
     * -1 means not computed. Field changes do not reset it, so getSerializedSize must run again
     * after edits.
     */
    public int cachedSize = -1;

    public PushMessage3(int mode) {
        this.mode = mode;
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput in) {
        switch (mode) {
            case 0:
                while (true) {
                    // Each tag is the field number shifted left by 3 plus wire type 2: 10, 18 and
                    // 26 are fields 1, 2 and 3. Tag 0 ends the input, and unknown tags are skipped
                    // until skipField reports failure.
                    int tag = in.readTag();
                    if (tag == 0) break;
                    if (tag == 10) {
                        this.name = in.readString();
                        this.hasName = true;
                    } else if (tag == 18) {
                        this.key = in.readString();
                        this.hasKey = true;
                    } else if (tag == 26) {
                        // A new NestedMessage is made per occurrence, so a repeated field 3
                        // replaces the earlier payload instead of merging into it.
                        NestedMessage nested = new NestedMessage();
                        in.readMessage(nested);
                        this.payload = nested;
                        this.hasPayload = true;
                    } else if (!in.skipField(tag)) {
                        break;
                    }
                }
                break;

            default:
                while (true) {
                    int tag = in.readTag();
                    if (tag == 0) break;
                    if (tag == 10) {
                        this.name = in.readString();
                        this.hasName = true;
                    } else if (tag == 18) {
                        this.key = in.readString();
                        this.hasKey = true;
                    } else if (tag == 26) {
                        this.payload = in.readString();
                        this.hasPayload = true;
                    } else if (!in.skipField(tag)) {
                        break;
                    }
                }
                break;
        }
        return this;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;

        if (mode == 0) {
            if (hasName) {
                size = CodedOutput.CodedOutputWriter.computeStringSize(1, name);
            }
            if (hasKey) {
                size += CodedOutput.CodedOutputWriter.computeStringSize(2, key);
            }
            if (hasPayload) {
                size += CodedOutput.CodedOutputWriter.computeMessageSize(3, (NestedMessage) payload);
            }
            cachedSize = size;
        } else {
            if (hasName) {
                size = CodedOutput.CodedOutputWriter.computeStringSize(1, name);
            }
            if (hasKey) {
                size += CodedOutput.CodedOutputWriter.computeStringSize(2, key);
            }
            if (hasPayload) {
                size += CodedOutput.CodedOutputWriter.computeStringSize(3, (String) payload);
            }
            cachedSize = size;
        }

        return size;
    }

    @Override
    public final int getCachedSize() {
        // Computes the size only when no cached value exists.
        return cachedSize < 0 ? getSerializedSize() : cachedSize;
    }

    @Override
    public final void writeFields(CodedOutput.CodedOutputWriter out) throws IOException {
        if (mode == 0) {
            if (hasName) out.writeString(1, name);
            if (hasKey) out.writeString(2, key);
            if (hasPayload) out.writeMessage(3, (NestedMessage) payload);
        } else {
            if (hasName) out.writeString(1, name);
            if (hasKey) out.writeString(2, key);
            if (hasPayload) out.writeString(3, (String) payload);
        }
    }
}
