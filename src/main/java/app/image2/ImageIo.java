/*
 * Sends the byte source held in a MemoryEventStore's ContentBody to one of three places: a file, a
 * decoded Bitmap wrapped in an AdapterCallback, or a WrapperException's message. writeToFile
 * streams the source, while decodeBitmap and applyResult first copy it whole into a DataBuffer.
 * The last two print read failures rather than throw them.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import app.deeplink.BufferConstants;
import app.deeplink.DataBuffer;
import app.errors.WrapperException;
import app.manifest.AdapterCallback;
import content.ContentBody;
import notify.memory.MemoryEventStore;
import slides.SlideMode;
import streams.SourceInputStream;

public abstract class ImageIo {
    public static void writeToFile(MemoryEventStore memCache, String cacheFileDir, String cacheFileName) throws IOException {
        SourceInputStream dataInput = null;
        FileOutputStream fos = null;
        try {
            byte[] buffer = new byte[2048];
            app.deeplink.SlideView data = ((ContentBody) memCache.body).source;
            dataInput = new SourceInputStream(data, 2);
            File targetDir = new File(cacheFileDir);
            // mkdirs also creates missing parent folders; an existing target file is overwritten,
            // because FileOutputStream opens without append.
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File targetFile = new File(targetDir, cacheFileName);
            fos = new FileOutputStream(targetFile);
            // Copies in 2048-byte chunks until read returns -1, then flushes; a read or write
            // IOException propagates once the finally block has closed both streams.
            while (true) {
                int size = dataInput.read(buffer);
                if (size != -1) {
                    fos.write(buffer, 0, size);
                } else {
                    fos.flush();
                    return;
                }
            }
        } finally {
            // Each close has its own try, so a failure closing the input still lets the output
            // close; close errors are printed, not thrown.
            if (dataInput != null) {
                try {
                    dataInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    public static AdapterCallback decodeBitmap(MemoryEventStore memCache) {
        byte[] bytes = new byte[0];
        try {
            app.deeplink.SlideView data = ((ContentBody) memCache.body).source;
            int bufSrcBytes = BufferConstants.DEFAULT_SIZE;
            DataBuffer uSource = new DataBuffer();
            uSource.writeAll(data);
            try {
                // Asks for exactly the number of bytes just buffered, so running out early is
                // treated as impossible and becomes an AssertionError.
                bytes = uSource.readByteArray(uSource.size);
            } catch (EOFException eof) {
                throw new AssertionError(eof);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A null config lets BitmapFactory choose the pixel format itself.
        opt.inPreferredConfig = (Bitmap.Config) null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opt);
        if (bitmap != null) {
            AdapterCallback entity = new AdapterCallback(bitmap, 7);
            return entity;
        }
        // A decode failure is reported with errorCode 0 and the exception's own message.
        WrapperException exception = new WrapperException(memCache);
        exception.errorCode = 0;
        exception.message = exception.getMessage();
        AdapterCallback errorEntity = new AdapterCallback(exception);
        return errorEntity;
    }

    /**
     * Throws before any work if mode is null; otherwise the body text is read as UTF-8 into
     * message, any failure there is printed and skipped, and errorCode is set to code in every
     * case.
     */
    public static void applyResult(WrapperException exception, SlideMode mode, int code) {
        Objects.requireNonNull(mode);
        try {
            MemoryEventStore memCache = exception.cause;
            if (memCache != null) {
                ContentBody body = (ContentBody) memCache.body;
                if (body != null) {
                    app.deeplink.SlideView data = body.source;
                    int bufSrcBytes = BufferConstants.DEFAULT_SIZE;
                    DataBuffer uSource = new DataBuffer();
                    uSource.writeAll(data);
                    exception.message = uSource.readUtf8();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        exception.errorCode = code;
    }
}
