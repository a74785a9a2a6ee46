/*
 * Base for protobuf messages, plus static helpers for MD5 hashing, AES decryption, reading Android
 * system properties and registering broadcast receivers. Subclasses supply parsing, sizing and
 * field writing. toByteArray sizes a buffer with getSerializedSize, then writeTo fills it and
 * rejects any space left over. mergeFromBytes parses a slice and rejects input that ends on an
 * end-group tag. registerNetworkReceiver lazily starts one shared handler thread, kept in
 * receiverHandler, on which the receiver gets its callbacks.
 */
package app.diag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.diag.CodedOutputWriter;
import app.logging.Logger;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * protobuf message
 */
public abstract class ProtoMessage {

    /**
     * Reads tags until tag 0 or one that cannot be skipped, filling fields, and returns this.
     */
    abstract public ProtoMessage mergeFrom(CodedInput codedInput);

    abstract public int getSerializedSize();

    abstract public int getCachedSize();

    abstract public void writeFields(CodedOutputWriter codedOutputWriter) throws IOException;

    public byte[] toByteArray() {
        // The array length equals the computed size, so writeTo's leftover check passes only when
        // writeFields writes exactly that many bytes.
        byte[] result = new byte[getSerializedSize()];
        writeTo(result, 0, result.length);
        return result;
    }

    public void writeTo(byte[] bufArray, int offset, int size) {
        try {
            CodedOutputWriter codedOutputWriter = new CodedOutputWriter(bufArray, offset, size);
            writeFields(codedOutputWriter);
            // Space left over means writeFields wrote fewer bytes than the size reported, for
            // example a cached size computed before a field changed.
            if (codedOutputWriter.limit - codedOutputWriter.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException ex) {
            // Output goes into an array, so an IOException is not expected here; it is turned into
            // an unchecked exception.
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).");
        }
    }

    public void mergeFromBytes(int index, int size, byte[] bufArray) {
        try {
            try {
                CodedInput codedInput = new CodedInput(bufArray, index, size);
                mergeFrom(codedInput);
                // A nonzero last tag means parsing stopped at an end-group tag rather than at the
                // end of the slice.
                if (codedInput.lastTag != 0) {
                    throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                }
            } catch (ProtoParseException e) {
                throw e;
            } catch (IOException e) {
                throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
            }
        } catch (Throwable t) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyRethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged while the
        // compiler treats the call as throwing no checked exception.
        throw (T) thrown;
    }

    public static final byte[] ivBytes = {100, 23, 84, 114, 72, 0, 4, 97, 73, 97, 2, 52, 84, 102, 18, 32};
    public static final Object lock = new Object();
    public static volatile Handler receiverHandler;
    public static volatile Handler backgroundHandler;
    public static boolean receiverRegistered;

    public static byte[] md5Bytes(String s) {
        // Returns null for a null or empty string, and also when getting or running the digest
        // fails.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            digest.update(s.getBytes());
            return digest.digest();
        } catch (Exception unused) {
            return null;
        }
    }

    public static byte[] aesDecrypt(byte[] bArr, byte[] bArr2) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. Every call uses the same fixed IV from ivBytes, and
        // doFinal throws BadPaddingException when the padding check fails.
        instance.init(2, secretKeySpec, ivParameterSpec);
        return instance.doFinal(bArr2);
    }

    public static String md5Hex(String str) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        // Produces two lowercase hex digits per byte, which gives 32 characters for the 16-byte
        // MD5 digest.
        for (int i = 0; i < digest.length; i++) {
            byte b = digest[i];
            int i2 = 128;
            if ((b >= 0 ? false : true) == false) {
                i2 = 0;
            }
            // Maps the signed byte to 0..255. For example, -1 gives 127 + 128 = 255 ("ff"), and 10
            // gives 10, which the zero check pads to "0a".
            int i3 = (b & 127) + i2;
            StringBuilder append = new StringBuilder().append(i3 < 16 ? "0" : "").append(Integer.toHexString(i3));
            sb.append(append.toString().toLowerCase());
        }
        return sb.toString();
    }

    public static String getSystemProperty(String str, String str2) {
        try {
            // SystemProperties is reached by reflection. Any failure, including a missing class or
            // method, is logged and the default str2 is returned.
            Class cls = PushUtils.loadClassSafe(null, "android.os.SystemProperties");
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{str, str2});
        } catch (Exception e) {
            Logger.log("SystemProperties.get: " + e);
            return str2;
        }
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, String str, Handler schedulerHandler, int flags) {
        if (context == null || receiver == null) {
            return null;
        }
        // The overload with flags exists from API 33 (TIRAMISU) on; older versions call the
        // four-argument form and drop flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, intentFilter, str, schedulerHandler, flags);
        }
        return context.registerReceiver(receiver, intentFilter, str, schedulerHandler);
    }

    public static void registerNetworkReceiver(Context context, NetworkStatusReceiver networkStatusReceiver, IntentFilter intentFilter) {
        // Double-checked locking on the class; receiverHandler is volatile, so other threads see
        // the handler only after it is fully built.
        if (receiverHandler == null) {
            synchronized (ProtoMessage.class) {
                if (receiverHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("handle_receiver");
                    handlerThread.start();
                    receiverHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        // Passes a null permission and flags 2, and the flags reach the system only on API 33 and
        // up.
        registerReceiverCompat(context, networkStatusReceiver, intentFilter, null, receiverHandler, 2);
    }
}
