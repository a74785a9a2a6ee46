/*
 * Buffers writes to a FileOutputStream in a 64 KB array borrowed from an ArrayPool. Bytes collect
 * in I1iii, with liiilil counting how many are buffered; a full buffer is written out and the
 * count reset. close flushes, closes the file and hands the array back to the pool.
 */
package com.bumptech.glide.load.data;

import base.ArrayPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class I1iii_2 extends OutputStream {
    public byte[] I1iii;
    public final FileOutputStream ll111ii;
    public int liiilil;
    public final ArrayPool IlilIIi1;

    public I1iii_2(FileOutputStream out, ArrayPool arrayPool) {
        this.ll111ii = out;
        this.IlilIIi1 = arrayPool;
        this.I1iii = (byte[]) arrayPool.get(65536, byte[].class);
    }

    /**
     * Stores one byte and writes the buffer out as soon as it is full.
     */
    public final void write(int i) throws IOException {
        byte[] buf = this.I1iii;
        int pos = this.liiilil;
        this.liiilil = pos + 1;
        buf[pos] = (byte) i;
        i = this.liiilil;
        if (i == buf.length && i > 0) {
            this.ll111ii.write(buf, 0, i);
            this.liiilil = 0;
        }
    }

    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    public final void write(byte[] b, int off, int len) throws IOException {
        int written = 0;
        do {
            int remaining = len - written;
            int start = off + written;
            int pos = this.liiilil;
            // With 10 bytes buffered and len 70000, this copies 65526 bytes, flushes the full
            // buffer, then finds pos 0 and 4474 remaining, which are buffered.
            if (pos != 0 || remaining < this.I1iii.length) {
                remaining = Math.min(remaining, this.I1iii.length - pos);
                System.arraycopy(b, start, this.I1iii, this.liiilil, remaining);
                pos = this.liiilil + remaining;
                this.liiilil = pos;
                written += remaining;
                byte[] buf = this.I1iii;
                if (pos == buf.length && pos > 0) {
                    this.ll111ii.write(buf, 0, pos);
                    this.liiilil = 0;
                }
            } else {
                // Nothing buffered and the chunk fills a whole buffer: write it directly.
                this.ll111ii.write(b, start, remaining);
                return;
            }
        } while (written < len);
    }

    public final void close() throws IOException {
        OutputStream outputStream = this.ll111ii;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buf = this.I1iii;
        if (buf != null) {
            this.IlilIIi1.put(buf);
            // Clearing the field means the array is returned to the pool only once.
            this.I1iii = null;
        }
    }

    public final void flush() throws IOException {
        int pos = this.liiilil;
        if (pos > 0) {
            this.ll111ii.write(this.I1iii, 0, pos);
            this.liiilil = 0;
        }
        this.ll111ii.flush();
    }
}
