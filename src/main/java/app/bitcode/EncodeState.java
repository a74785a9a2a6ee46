/*
 * Immutable cost state for encoding text. It holds the tail of a BitOp chain, the current mode,
 * the length of an open byte run and the bits spent so far. Mode changes, counted runs, pairs and
 * single bytes each return a new state that extends the chain.
 */
package app.bitcode;

public final class EncodeState {
	public static final EncodeState ZERO_STATE = new EncodeState(BitOp.ROOT, 0, 0, 0);

	public final BitOp node;
	public final int mode;
	/** 本轮已经写入的字节数。 */
	public final int bytes;
	public final int bits;
	public final int bitPenalty;

	public EncodeState(BitOp node, int mode, int bytes, int bits) {
		this.node = node;
		this.mode = mode;
		this.bytes = bytes;
		this.bits = bits;
		// The penalty grows with run length: 10 bits for 1 to 31 bytes, 20 for 32 to 62, and 21
		// beyond that.
		this.bitPenalty = bytes > 62 ? 21 : bytes > 31 ? 20 : bytes > 0 ? 10 : 0;
	}

	public boolean isCheaperThan(EncodeState other) {
		// A TRANSITIONS entry holds the bit length in its high 16 bits and the code in its low 16.
		int bits = this.bits + (BitTables.TRANSITIONS[this.mode][other.mode] >> 16);
		// Byte-run penalties are weighed too: this state with 0 bytes against one with 40 adds 20
		// bits.
		if (this.bytes < other.bytes) bits += other.bitPenalty - this.bitPenalty;
		else if (this.bytes > other.bytes && other.bytes > 0) bits += 10;
		return bits <= other.bits;
	}

	public EncodeState appendRun(int mode, int charCount) {
		int bits = this.bits;
		BitOp node = this.node;
		if (mode != this.mode) {
			int trans = BitTables.TRANSITIONS[this.mode][mode];
			int t_bits = trans >> 16;
			node = new BitLiteral(node, trans & 0xffff, t_bits);
			bits += t_bits;
		}
		// Counts take 4 bits in mode 2 and 5 bits in every other mode.
		int count_bits = mode == 2 ? 4 : 5;
		node = new BitLiteral(node, charCount, count_bits);
		bits += count_bits;
		return new EncodeState(node, mode, 0, bits);
	}

	public EncodeState advance(int start) {
		BitOp node = this.node;
		int mode = this.mode;
		int bits = this.bits;
		// Bytes are written from mode 0, so modes 4 and 2 first emit their transition to mode 0.
		if (mode == 4 || mode == 2) {
			int[] trans = BitTables.TRANSITIONS[mode];
			mode = 0;
			int t_bits = trans[0] >> 16;
			node = new BitLiteral(node, trans[0] & 0xffff, t_bits);
			bits += t_bits;
		}

		// A byte costs 18 bits when it opens a run or follows 31 bytes, 9 bits after 62 bytes, and
		// 8 bits otherwise.
		var m_bits = bytes == 0 || bytes == 31 ? 18 : bytes == 62 ? 9 : 8;
		var state = new EncodeState(node, mode, bytes + 1, bits + m_bits);
		// The run is closed with padding once it reaches 2078 bytes.
		return bytes + 1 == 2078 ? state.withPadding(start + 1) : state;
	}

	public EncodeState appendPair(int first, int second) {
		int mode = this.mode;
		int count_bits = mode == 2 ? 4 : 5;
		int wordBits = BitTables.LITERAL_CODES[mode][first];
		BitOp node = this.node;
		node = new BitLiteral(node, wordBits, count_bits);
		node = new BitLiteral(node, second, 5);
		return new EncodeState(node, mode, 0, bits + count_bits + 5);
	}

	public EncodeState withPadding(int start) {
		int shiftBytes = bytes;
		if (shiftBytes == 0) return this;
		// The padding covers the bytes that end before start, and bits stay the same because
		// advance already counted them.
		var node = new BitPadding(this.node, start - shiftBytes, shiftBytes);
		return new EncodeState(node, this.mode, 0, this.bits);
	}

	@Override
	public String toString() {
		return String.format("%s bits=%d bytes=%d", BitTables.MODE_NAMES[mode], bits, bytes);
	}
}
