/*
 * Reads a ZIP file's archive comment and extracts its channelNo property. findCommentBytes scans
 * backward from the file end for the end-of-central-directory record and returns the raw comment
 * bytes. readZipComment passes those bytes to a CommentParser, which fills a Properties object. A
 * shared default ChannelId is also built once at class load.
 */
package app.archive;

import app.diag.CommentParser;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;
import java.util.zip.ZipException;

/**
 * The archive is a ZIP-file with given comment.
 */
public abstract class ArchiveReader {
    /**
     * Returns null when there is no comment or channelNo is absent; the finally block closes the
     * file even when reading or parsing throws.
     */
    public static String readZipComment(File zip) throws IOException {
        String result = null;
        RandomAccessFile chars = null;
        try {
            chars = new RandomAccessFile(zip, "r");
            byte[] comment = findCommentBytes(chars);
            if (comment != null) {
                CommentParser info = new CommentParser(1);
                Properties props = new Properties();
                info.properties = props;
                info.parse(comment);
                result = props.getProperty("channelNo");
            }
        } finally {
            if (chars != null) {
                chars.close();
            }
        }
        return result;
    }

    public static byte[] findCommentBytes(RandomAccessFile files) throws IOException {
        // minimal end-of-central-directory record length
        long pos = files.length() - 22L;
        files.seek(pos);
        // end-of-central-directory signature "PK\5\6"
        byte[] signature = {(byte) 80, (byte) 75, (byte) 5, (byte) 6};
        for (int b = files.read(); b != -1; b = files.read()) {
            if (b == signature[0] && files.read() == signature[1] && files.read() == signature[2]
                && files.read() == signature[3]) {
                // offset of the comment length inside the record
                files.seek(pos + 20L);
                byte[] length = new byte[2];
                files.readFully(length);
                // The length is little-endian: bytes 0x2A, 0x01 give 0x012A = 298.
                int size = (length[1] << 8 & 0xFF00) + (length[0] & 0xFF);
                if (size == 0) {
                    return null;
                }
                byte[] bytes = new byte[size];
                files.read(bytes);
                return bytes;
            }
            // A failed or partial match has already moved the reader forward, so it is sent back
            // to one byte before the previous start.
            pos -= 1;
            files.seek(pos);
        }
        throw new ZipException("archive is not a ZIP archive");
    }

    public static final ChannelId defaultKey;

    static {
        ChannelId key = new ChannelId();
        key.value = 38651;
        defaultKey = key;
    }
}
