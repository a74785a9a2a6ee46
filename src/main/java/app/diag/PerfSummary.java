/*
 * A two-field protobuf-style message, a code and a message, each with a has-flag. It follows the
 * same merge, size-caching and write pattern as PerfMessage: only flagged fields are counted and
 * written.
 */
package app.diag;

import java.io.IOException;

import app.diag.CodedOutputWriter;

public final class PerfSummary extends ProtoMessage {
	public int code;
	public String message;
	public boolean hasCode;
	public boolean hasMessage;
	public int cachedSize = -1;

	@Override
	public final ProtoMessage mergeFrom(final CodedInput input) {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				// Tag 8 is field 1 as a varint. Tag 18 is field 2 as a length-delimited string
				// (2*8+2).
				case 8:
					this.code = input.readInt32();
					this.hasCode = true;
					break;
				case 18:
					this.message = input.readString();
					this.hasMessage = true;
					break;
				default: {
					if (input.skipField(tag)) {
						break;
					}
					return this;
				}
			}
		}
	}

	@Override
	public final int getSerializedSize() {
		int size = 0;
		if (this.hasCode) {
			size += CodedOutputWriter.computeInt32Size(1, this.code);
		}
		if (this.hasMessage) {
			size += CodedOutputWriter.computeStringSize(2, this.message);
		}
		// Stored so that getCachedSize can return it without recomputing. Like PerfMessage, it is
		// refreshed only by this method.
		this.cachedSize = size;
		return size;
	}

	@Override
	public final int getCachedSize() {
		if (this.cachedSize < 0) {
			this.getSerializedSize();
		}
		return this.cachedSize;
	}

	@Override
	public final void writeFields(final CodedOutputWriter output) throws IOException {
		if (this.hasCode) {
			output.writeInt32(1, this.code);
		}
		if (this.hasMessage) {
			output.writeString(2, this.message);
		}
	}
}
