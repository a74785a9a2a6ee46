/*
 * Emits a fixed value in a fixed number of bits, linked to its parent operation.
 */
package app.bitcode;

import app.bits.BitWriter;

public final class BitLiteral extends BitOp {
	public final short value;
	public final short length;

	public BitLiteral(BitOp parent, int value, int length) {
		super(parent);
		this.value = (short) value;
		this.length = (short) length;
	}

	@Override
	public void write(BitWriter writer, byte[] text) {
		writer.writeBits(value, length);
	}

	@Override
	public String toString() {
		// Setting the bit just above length and then dropping the first digit keeps leading zeros:
		// value 1 with length 3 gives 1001, then <001>.
		return "<" + Integer.toBinaryString((1 << length) | (value & ((1 << length) - 1)) | (1 << length)).substring(1) + ">";
	}
}
