/*
 * Base of a parent-linked chain of bit operations, where ROOT is a zero-length literal with no
 * parent.
 */
package app.bitcode;

import app.bits.BitWriter;

public abstract class BitOp {
	public static final BitLiteral ROOT = new BitLiteral(null, 0,0);
	public final BitOp parent;

	public BitOp(BitOp parent) {
		this.parent = parent;
	}

	public abstract void write(BitWriter writer, byte[] text);
}
