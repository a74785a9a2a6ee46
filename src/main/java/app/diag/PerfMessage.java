/*
 * A protobuf-style message with thirteen optional fields, each paired with a has-flag. mergeFrom
 * fills fields from a CodedInput and sets their flags. getSerializedSize sums the encoded length
 * of the flagged fields only and caches it. writeFields emits those same fields in the same order,
 * so the two methods must change together.
 */
package app.diag;

import java.io.IOException;

import app.diag.CodedOutputWriter;

public final class PerfMessage extends ProtoMessage {
	public int id = 0;
	public long timeMillis = 0L;
	public String name = "";
	public String title = "";
	public String description = "";
	public String url = "";
	public String owner = "";
	/**
	 * Defaults to 1 rather than 0, but like every field it is sized and written only when hasKind
	 * is set.
	 */
	public int kind = 1;
	public int level = 0;
	public int count = 0;
	public String label = "";
	public long startMillis = 0L;
	public long endMillis = 0L;
	/**
	 * mergeFrom sets a flag whenever it reads the matching field. A field whose flag is false is
	 * neither counted nor written, whatever its value.
	 */
	public boolean hasId;
	public boolean hasTimeMillis;
	public boolean hasName;
	public boolean hasTitle;
	public boolean hasDescription;
	public boolean hasUrl;
	public boolean hasOwner;
	public boolean hasKind;
	public boolean hasLevel;
	public boolean hasCount;
	public boolean hasLabel;
	public boolean hasStartMillis;
	public boolean hasEndMillis;
	/**
	 * -1 means no size has been computed yet, and getCachedSize treats any negative value that
	 * way.
	 */
	public int cachedSize = -1;

	@Override
	public final ProtoMessage mergeFrom(final CodedInput input) {
		while (true) {
			final int tag = input.readTag();
			// A tag is fieldNumber*8 + wireType. For example, 8 is field 1 as a varint (1*8+0),
			// and 26 is field 3 as a length-delimited string (3*8+2). A tag of 0 ends the merge.
			switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown tags are skipped rather than rejected. If skipField returns false
					// the merge stops, and the fields already read stay set.
					if (!input.skipField(tag)) {
						return this;
					}
					break;
				}
				case 8:
					this.id = input.readInt32();
					this.hasId = true;
					break;
				case 16:
					this.timeMillis = input.readInt64();
					this.hasTimeMillis = true;
					break;
				case 26:
					this.name = input.readString();
					this.hasName = true;
					break;
				case 34:
					this.title = input.readString();
					this.hasTitle = true;
					break;
				case 42:
					this.description = input.readString();
					this.hasDescription = true;
					break;
				case 50:
					this.url = input.readString();
					this.hasUrl = true;
					break;
				case 58:
					this.owner = input.readString();
					this.hasOwner = true;
					break;
				case 64:
					this.kind = input.readInt32();
					this.hasKind = true;
					break;
				case 72:
					this.level = input.readInt32();
					this.hasLevel = true;
					break;
				case 80:
					this.count = input.readInt32();
					this.hasCount = true;
					break;
				case 90:
					this.label = input.readString();
					this.hasLabel = true;
					break;
				case 96:
					this.startMillis = input.readInt64();
					this.hasStartMillis = true;
					break;
				case 104:
					this.endMillis = input.readInt64();
					this.hasEndMillis = true;
					break;
			}
		}
	}

	@Override
	public final int getSerializedSize() {
		// Every branch here must match a branch in writeFields, same field number and encoding, or
		// a length prefix built from this size will disagree with the bytes written.
		int size = 0;
		if (this.hasId) {
			size += CodedOutputWriter.computeInt32Size(1, this.id);
		}
		if (this.hasTimeMillis) {
			// The int64 fields are sized as tag plus raw varint, mirroring the writeTag(n, 0) and
			// writeRawVarint64 pair in writeFields.
			final long v = this.timeMillis;
			size += CodedOutputWriter.computeTagSize(2) + CodedOutputWriter.computeInt64SizeNoTag(v);
		}
		if (this.hasName) {
			size += CodedOutputWriter.computeStringSize(3, this.name);
		}
		if (this.hasTitle) {
			size += CodedOutputWriter.computeStringSize(4, this.title);
		}
		if (this.hasDescription) {
			size += CodedOutputWriter.computeStringSize(5, this.description);
		}
		if (this.hasUrl) {
			size += CodedOutputWriter.computeStringSize(6, this.url);
		}
		if (this.hasOwner) {
			size += CodedOutputWriter.computeStringSize(7, this.owner);
		}
		if (this.hasKind) {
			size += CodedOutputWriter.computeInt32Size(8, this.kind);
		}
		if (this.hasLevel) {
			size += CodedOutputWriter.computeInt32Size(9, this.level);
		}
		if (this.hasCount) {
			size += CodedOutputWriter.computeInt32Size(10, this.count);
		}
		if (this.hasLabel) {
			size += CodedOutputWriter.computeStringSize(11, this.label);
		}
		if (this.hasStartMillis) {
			final long v = this.startMillis;
			size += CodedOutputWriter.computeTagSize(12) + CodedOutputWriter.computeInt64SizeNoTag(v);
		}
		if (this.hasEndMillis) {
			final long v = this.endMillis;
			size += CodedOutputWriter.computeTagSize(13) + CodedOutputWriter.computeInt64SizeNoTag(v);
		}
		return this.cachedSize = size;
	}

	@Override
	public final int getCachedSize() {
		// Only getSerializedSize refreshes cachedSize. After changing fields, call it directly
		// rather than relying on this value.
		if (this.cachedSize < 0) {
			this.getSerializedSize();
		}
return this.cachedSize;
}

@Override
public final void writeFields(final CodedOutputWriter output) throws IOException {
    // Writes the flagged fields in ascending field number, with the encodings getSerializedSize
    // counted.
    if (this.hasId) {
        output.writeInt32(1, this.id);
    }
    if (this.hasTimeMillis) {
        final long v = this.timeMillis;
        // Wire type 0 is varint, which is how mergeFrom reads these fields back with readInt64
        // under tags 16, 96 and 104.
        output.writeTag(2, 0);
        output.writeRawVarint64(v);
    }
    if (this.hasName) {
        output.writeString(3, this.name);
    }
    if (this.hasTitle) {
        output.writeString(4, this.title);
    }
    if (this.hasDescription) {
        output.writeString(5, this.description);
    }
    if (this.hasUrl) {
        output.writeString(6, this.url);
    }
    if (this.hasOwner) {
        output.writeString(7, this.owner);
    }
    if (this.hasKind) {
        output.writeInt32(8, this.kind);
    }
    if (this.hasLevel) {
        output.writeInt32(9, this.level);
    }
    if (this.hasCount) {
        output.writeInt32(10, this.count);
    }
    if (this.hasLabel) {
        output.writeString(11, this.label);
    }
    if (this.hasStartMillis) {
        final long v = this.startMillis;
        output.writeTag(12, 0);
        output.writeRawVarint64(v);
    }
    if (this.hasEndMillis) {
        final long v = this.endMillis;
        output.writeTag(13, 0);
        output.writeRawVarint64(v);
    }
}
}
