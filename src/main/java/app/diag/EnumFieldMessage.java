/*
 * A message with one optional enum field, number 1, whose presence is tracked by hasChannel.
 * Parsing sets the field, getSerializedSize stores the encoded length in cachedSize, and
 * writeFields emits the field only when it is present.
 */
package app.diag;

import java.io.IOException;

public final class EnumFieldMessage extends ProtoMessage {
	public ChannelType channel = ChannelType.DEFAULT;
	public boolean hasChannel;
	public int cachedSize = -1;

	@Override
	public final ProtoMessage mergeFrom(CodedInput codedInput) {
		while (true) {
			int bt = codedInput.readTag();
			if (bt == 0) {
				return this;
			}
			// Tag 10 selects field 1 (10 >> 3 = 1) and is the only field read. Other tags are
			// skipped; tag 0 or a failed skip ends parsing with what has been read so far.
			if (bt == 10) {
				ChannelType channelType = codedInput.readEnum();
				this.hasChannel = true;
				this.channel = channelType;
			} else if (!codedInput.skipField(bt)) {
				return this;
			}
		}
	}

	@Override
	public final int getSerializedSize() {
		int count = 0;
		if (this.hasChannel) {
			count = 0 + CodedOutput.CodedOutputWriter.computeEnumSize(1, this.channel);
		}
		this.cachedSize = count;
		return count;
	}

	@Override
	public final int getCachedSize() {
		// A value of -1 means the size has not been computed, so the first call computes it and
		// later calls reuse it.
		if (this.cachedSize < 0) {
			getSerializedSize();
		}
		return this.cachedSize;
	}

	@Override
	public final void writeFields(CodedOutput.CodedOutputWriter outputWriter) throws IOException {
		if (this.hasChannel) {
			outputWriter.writeEnum(1, this.channel);
		}
	}
}
