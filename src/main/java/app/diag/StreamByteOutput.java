/*
 * A write-only ByteStream that appends bytes to an in-memory ByteArrayOutputStream. Every read
 * throws. A write fails with ProtocolException when buffer is unset or the underlying write fails.
 */
package app.diag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamByteOutput extends ByteStream{
    public ByteArrayOutputStream buffer;

    @Override
    public final int read(byte[] buf, int offset, int count) throws ProtocolException {
        throw new ProtocolException("Cannot read from null inputStream");
    }

    @Override
    public final void write(byte[] buf, int offset, int count) {
        try {
            // buffer must be assigned before the first write, since nothing in this class creates
            // it.
            OutputStream stream = buffer;
            if (stream == null) {
                throw new ProtocolException("Cannot write to null outputStream");
            }
            try {
                stream.write(buf, offset, count);
            } catch (IOException e) {
                throw new ProtocolException(e);
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, so a ProtocolException escapes even though
            // write declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
