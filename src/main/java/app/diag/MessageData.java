/*
 * Holds six optional fields and reads and writes them in protobuf wire format. Each value has a
 * has-flag, and only flagged fields are sized and written. getSerializedSize computes the byte
 * count and caches it, and getCachedSize reuses it. writeFields must emit exactly that many bytes,
 * because ProtoMessage.writeTo checks the count.
 */
package app.diag;

import app.diag.CodedOutputWriter;

import java.io.IOException;

public final class MessageData extends ProtoMessage {
    public String name;
    public boolean hasName;
    public String message;
    public boolean hasMessage;
    public long sendTime;
    public boolean hasSendTime;
    public long receiveTime;
    public boolean hasReceiveTime;
    public boolean enabled;
    public boolean hasEnabled;
    public int priority;
    public boolean hasPriority;
    /**
     * -1 means the size is not yet computed, and getCachedSize recomputes it then.
     */
    public int cachedSize = -1;

    @Override
    public final ProtoMessage mergeFrom(CodedInput codedInput) {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 10 is
            // field 1 length-delimited (1<<3|2), 24 is field 3 varint (3<<3|0), and 48 is field 6
            // varint.
            int readTag = codedInput.readTag();
            // Tag 0 marks the end of the input.
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.name = codedInput.readString();
                this.hasName = true;
            } else if (readTag == 18) {
                this.message = codedInput.readString();
                this.hasMessage = true;
            } else if (readTag == 24) {
                this.sendTime = codedInput.readInt64();
                this.hasSendTime = true;
            } else if (readTag == 32) {
                this.receiveTime = codedInput.readInt64();
                this.hasReceiveTime = true;
            } else if (readTag == 40) {
                // Any nonzero varint reads as true.
                this.enabled = codedInput.readInt32() != 0;
                this.hasEnabled = true;
            } else if (readTag == 48) {
                this.priority = codedInput.readInt32();
                this.hasPriority = true;
            } else if (!codedInput.skipField(readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (this.hasName) {
            i = 0 + CodedOutputWriter.computeStringSize(1, this.name);
        }
        if (this.hasMessage) {
            i += CodedOutputWriter.computeStringSize(2, this.message);
        }
        if (this.hasSendTime) {
            i += CodedOutputWriter.computeTagSize(3) + CodedOutputWriter.computeVarint64Size(this.sendTime);
        }
        if (this.hasReceiveTime) {
            i += CodedOutputWriter.computeTagSize(4) + CodedOutputWriter.computeVarint64Size(this.receiveTime);
        }
        if (this.hasEnabled) {
            // A boolean encodes as a single varint byte, 0 or 1, hence the constant 1 after the
            // tag size.
            i += CodedOutputWriter.computeTagSize(5) + 1;
        }
        if (this.hasPriority) {
            i += CodedOutputWriter.computeInt32Size(6, this.priority);
        }
        // Stored so that getCachedSize can skip re-sizing; once set it is not refreshed when a
        // field later changes, so the cached and written sizes can then differ.
        this.cachedSize = i;
        return i;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final void writeFields(CodedOutputWriter codedOutputWriter) throws IOException {
        if (this.hasName) {
            codedOutputWriter.writeString(1, this.name);
        }
        if (this.hasMessage) {
            codedOutputWriter.writeString(2, this.message);
        }
        if (this.hasSendTime) {
            codedOutputWriter.writeTag(3, 0);
            codedOutputWriter.writeVarint64(this.sendTime);
        }
        if (this.hasReceiveTime) {
            codedOutputWriter.writeTag(4, 0);
            codedOutputWriter.writeVarint64(this.receiveTime);
        }
        if (this.hasEnabled) {
            codedOutputWriter.writeTag(5, 0);
            codedOutputWriter.writeRawByte(this.enabled ? 1 : 0);
        }
        if (this.hasPriority) {
            codedOutputWriter.writeInt32(6, this.priority);
        }
    }
}
