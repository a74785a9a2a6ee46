/*
 * Reads and writes a two-field protocol-buffer-style message: a length-delimited channel type as
 * field 1 and a nested message as field 2. mergeFrom fills each field and its has-flag from a
 * reader, while getSerializedSize and writeFields emit only fields whose flag is set.
 * getSerializedSize stores its result in cachedSize for getCachedSize.
 */
package app.diag;

import java.io.IOException;

public final class ProtoMessage2 extends ProtoMessage {
    public boolean hasType;
    public ChannelType type = ChannelType.DEFAULT;
    public boolean hasPayload;
    public NestedMessage payload = null;
    /**
     * The value -1 marks the size as not yet computed, but changing a field later does not reset
     * it.
     */
    public int cachedSize = -1;

    @Override
    public final ProtoMessage mergeFrom(CodedInput reader) {
        int tag;
        while (true) {
            tag = reader.readTag();
            // A zero tag marks the end of input and stops the loop.
            if (tag == 0) {
                break;
            } if (tag == 10) {
                ChannelType chType = reader.readBytes();
                this.hasType = true;
                this.type = chType;
            } else if (tag == 18) {
                NestedMessage nestedMessage = new NestedMessage();
                reader.readMessage(nestedMessage);
                this.hasPayload = true;
                this.payload = nestedMessage;
            } else if(!reader.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasType) {
            ChannelType ch = this.type;
            size = 0 + CodedOutputWriter.computeBytesSize(1, ch);
        }
        if (this.hasPayload) {
            size += CodedOutputWriter.computeMessageSize(2, payload);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public final void writeFields(CodedOutputWriter output)
        throws IOException {
        if (hasType) {
            ChannelType ch = this.type;
            output.writeBytes(1, ch);
        }
        if (hasPayload) {
            NestedMessage nestedMessage = this.payload;
            output.writeMessage(2, nestedMessage);
        }
    }
}
