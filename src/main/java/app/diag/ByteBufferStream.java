/*
 * Adapts a ByteStore as a ByteStream: reads consume the store's bytes from readPos forward, and
 * writes go straight to the store, with any exception rethrown unchecked.
 */
package app.diag;

public final class ByteBufferStream extends ByteStream {
    public ByteStore buffer;
    public int readPos;

	@Override
	public final int read(byte[] buffer, int pos, int size) {
		int avail = this.buffer.size() - readPos;
		byte[] readBuffer = this.buffer.getBytes();
		// Clamps the request to the bytes left. For example, size 100 with store size 40 and
		// readPos 30 copies 10 bytes and returns 10, and the result is 0 once readPos reaches the
		// store size.
		if (size > avail) {
			size = avail;
		}
		if (size > 0) {
			System.arraycopy(readBuffer, readPos, buffer, pos, size);
			readPos += size;
		}
		return size;
	}

	@Override
	public final void write(byte[] buffer, int pos, int size) {
		try {
			this.buffer.write(buffer, pos, size);
		} catch (Throwable e) {
			throw  sneakyThrow(e);
		}
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}
}
