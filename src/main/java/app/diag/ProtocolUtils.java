package app.diag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

public abstract class ProtocolUtils {

    public static int cachedXmsfVersion;
    public static boolean isFirstStat = true;

    /**
     * Returns data unchanged unless it starts with the 4 bytes of TaggedBytes.header. The framed
     * layout is big-endian: header(4), unread short(2), type(1), uncompressed length(4), payload
     * length(4), then the payload, hence the 15-byte minimum.
     */
    public static byte[] decompressIfNeeded(byte[] data) {
        byte[] array = TaggedBytes.header;
        if (data.length < 4) { return data; }

        for (int i = 0; i < 4; i++) {
            if (array[i] != data[i]) { return data; }
        }

        TaggedBytes taggedBytes;
        if (data.length < 4) {
            taggedBytes = new TaggedBytes((byte)0, data.length, data);
        } else {
            boolean flag = true;

            for (int i = 0; i < 4; i++) {
                if (array[i] != data[i]) {
                    flag = false;
                    break;
                }
            }

            if (!flag || data.length < 15) {
                taggedBytes = new TaggedBytes((byte) 0, data.length, data);
            } else {
                ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
                byteBuffer.getInt();
                byteBuffer.getShort();
                byte type = byteBuffer.get();
                int len = byteBuffer.getInt();
                int bufLen = byteBuffer.getInt();
                // If the payload length is negative or runs past the buffer, the whole input is
                // kept as an untyped payload, so nothing is read out of bounds.
                if (bufLen < 0 || bufLen > byteBuffer.remaining()) {
                    taggedBytes = new TaggedBytes((byte) 0, data.length, data);
                } else {
                    byte[] buf = new byte[bufLen];
                    byteBuffer.get(buf);
                    taggedBytes = new TaggedBytes(type, len, buf);
                }
            }
        }

        data = taggedBytes.payload;
        // Only type 2 is gunzipped. Other types return the extracted payload as is.
        if (taggedBytes.type != 0 && taggedBytes.type == 2) {
            int length = taggedBytes.length;
            GZIPInputStream gZIPInputStream = null;

            // If reading fails, data keeps the still-compressed payload.
            try {
                gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(taggedBytes.payload));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int remaining = length;
                // Reads at most the declared uncompressed length, so a stream that inflates
                // further is cut off, and a shorter one ends early at -1. For example, a length of
                // 10000 takes reads of 4096, 4096 and 1808.
                while (remaining > 0) {
                    int n = gZIPInputStream.read(chunk, 0, Math.min(chunk.length, remaining));
                    if (n < 0) {
                        break;
                    }
                    out.write(chunk, 0, n);
                    remaining -= n;
                }
                data = out.toByteArray();
            } catch (IOException ex) {
            } finally {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }

        return data;
    }

    public static void recordPingEvent(XMPushService service, long timestamp, boolean screenOn) {
        // Locking on the class keeps this read-increment-write from interleaving with the other
        // record*Event methods, which share the lock and the preferences file.
        synchronized(ProtocolUtils.class) {
            List cachedItems = PowerStatsCache.items;

            SharedPreferences prefs = service.getSharedPreferences("sp_power_stats", 0);
            long start_time = prefs.getLong("start_time", 0);

            // start_time is the value read before this reset. On the first event after a reset,
            // flushStats gets 0 and does not roll over.
            if (start_time <= 0) {
                resetStats(service, prefs, timestamp, screenOn ? 1:0);
            }

            int count;
            if (screenOn) {
                count = prefs.getInt("on_ping_count", 0) + 1;
                // apply() writes asynchronously but updates the in-memory preferences at once, so
                // the next read sees the new count.
                prefs.edit().putInt("on_ping_count", count).apply();
            } else {
                count = prefs.getInt("off_ping_count", 0) + 1;
                prefs.edit().putInt("off_ping_count", count).apply();
            }

            flushStats(service, start_time, timestamp, count, screenOn ? 1:0);
        }
    }

    public static void recordPongEvent(XMPushService service, long timestamp, boolean screenOn) {
        synchronized(ProtocolUtils.class) {
            List cachedItems = PowerStatsCache.items;

            SharedPreferences prefs = service.getSharedPreferences("sp_power_stats", 0);
            long start_time = prefs.getLong("start_time", 0);

            if (start_time <= 0) {
                resetStats(service, prefs, timestamp, screenOn ? 1:0);
            }

            int count;
            if (screenOn) {
                count = prefs.getInt("on_pong_count", 0) + 1;
                prefs.edit().putInt("on_pong_count", count).apply();
            } else {
                count = prefs.getInt("off_pong_count", 0) + 1;
                prefs.edit().putInt("off_pong_count", count).apply();
            }

            flushStats(service, start_time, timestamp, count, screenOn ? 1:0);
        }
    }

    /**
     * Big-endian. The & 0xFF masks stop negative bytes from sign-extending. For example, {0x00,
     * 0x00, 0x01, 0x80} gives 384.
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes.length != 4) 
            throw new IllegalArgumentException("the length of bytes must be 4");
        return (bytes[0] & 0xFF) << 24
            | (bytes[1] & 0xFF) << 16
            | (bytes[2] & 0xFF) << 8
            | (bytes[3] & 0xFF);
    }

    public static void recordUpEvent(XMPushService service, long timestamp, boolean screenOn) {
        synchronized(ProtocolUtils.class) {
            List cachedItems = PowerStatsCache.items;

            SharedPreferences prefs = service.getSharedPreferences("sp_power_stats", 0);
            long start_time = prefs.getLong("start_time", 0);

            if (start_time <= 0) {
                resetStats(service, prefs, timestamp, screenOn ? 1:0);
            }

            int count;
            if (screenOn) {
                count = prefs.getInt("on_up_count", 0) + 1;
                prefs.edit().putInt("on_up_count", count).apply();
            } else {
                count = prefs.getInt("off_up_count", 0) + 1;
                prefs.edit().putInt("off_up_count", count).apply();
            }

            flushStats(service, start_time, timestamp, count, screenOn ? 1:0);
        }
    }

    /**
     * Rolls the stats period over by snapshotting all counters and restarting the period at now.
     * Nothing happens when startTime is 0 or less.
     */
    public static void flushStats(XMPushService service, long startTime, long now, int count, int screenState) {
        if (startTime > 0) {
            boolean needsReset = false;
            // The version check runs only on the first call in a process. A stored version of 0
            // means none was recorded and never forces a rollover.
            if (isFirstStat) {
                isFirstStat = false;
                SharedPreferences prefs = service.getSharedPreferences("sp_power_stats", 0);
                int stored_xmsf_vc = prefs.getInt("xmsf_vc", 0);
                int stored_android_vc = prefs.getInt("android_vc", 0);

                if (stored_xmsf_vc == 0 || stored_android_vc == 0) {
                    needsReset = false;
                } else {
                    if (cachedXmsfVersion <= 0) {
                        cachedXmsfVersion = VersionCodeProvider.getVersionCode(service);
                    }
                    needsReset = stored_xmsf_vc != cachedXmsfVersion || stored_android_vc != Build.VERSION.SDK_INT;
                }
            }

            List cachedItems = PowerStatsCache.items;
            // Rolls over when a stored version differs, a counter reaches 2^30 - 1, or the period
            // has lasted 86400000 ms (24 hours).
            if (needsReset || count >= 1073741823 || (now - startTime) >= 86400000) {
                // end_time is stored before the snapshot so that it is read back below, since
                // apply() makes it visible at once.
                service.getSharedPreferences("sp_power_stats", 0).edit().putLong("end_time", now).apply();
                SharedPreferences prefs3 = service.getSharedPreferences("sp_power_stats", 0);

                int off_up_count = prefs3.getInt("off_up_count", 0);
                int off_down_count = prefs3.getInt("off_down_count", 0);
                int off_ping_count = prefs3.getInt("off_ping_count", 0);
                int off_pong_count = prefs3.getInt("off_pong_count", 0);
                long off_duration = prefs3.getLong("off_duration", 0);
                int on_up_count = prefs3.getInt("on_up_count", 0);
                int on_down_count = prefs3.getInt("on_down_count", 0);
                int on_ping_count = prefs3.getInt("on_ping_count", 0);
                int on_pong_count = prefs3.getInt("on_pong_count", 0);
                long on_duration = prefs3.getLong("on_duration", 0);
                long start_time = prefs3.getLong("start_time", 0);
                long end_time = prefs3.getLong("end_time", 0);
                int xmsf_vc = prefs3.getInt("xmsf_vc", 0);
                int android_vc = prefs3.getInt("android_vc", 0);

                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("off_up_ct", off_up_count);
                hashMap.put("off_dn_ct", off_down_count);
                hashMap.put("off_ping_ct", off_ping_count);
                hashMap.put("off_pong_ct", off_pong_count);
                hashMap.put("off_dur", off_duration);
                hashMap.put("on_up_ct", on_up_count);
                hashMap.put("on_dn_ct", on_down_count);
                hashMap.put("on_ping_ct", on_ping_count);
                hashMap.put("on_pong_ct", on_pong_count);
                hashMap.put("on_dur", on_duration);
                hashMap.put("start_time", start_time);
                hashMap.put("end_time", end_time);
                hashMap.put("xmsf_vc", xmsf_vc);
                hashMap.put("android_vc", android_vc);
                hashMap.put("uuid", com.xiaomi.push.service.iilIIlI1_2.IlilIIi1(service));

                // The snapshot must be read before clear() wipes every counter. The new period
                // holds only the start time, screen state and versions.
                SharedPreferences.Editor ed = service.getSharedPreferences("sp_power_stats", 0).edit();
                ed.clear();
                ed.putLong("start_time", now);
                ed.putInt("current_screen_state", screenState);
                ed.putLong("current_screen_state_start_time", now);
                if (cachedXmsfVersion <= 0) {
                    cachedXmsfVersion = VersionCodeProvider.getVersionCode(service);
                }
                ed.putInt("xmsf_vc", cachedXmsfVersion);
                ed.putInt("android_vc", Build.VERSION.SDK_INT);
                ed.apply();
            }
        }
    }

    /**
     * Seeds a new period without touching the counters. The same timestamp marks the period start
     * and the current screen-state start.
     */
    public static void resetStats(XMPushService service, SharedPreferences prefs, long startTime, int screenState) {
        List cachedItems = PowerStatsCache.items;
        SharedPreferences.Editor ed = prefs.edit().putLong("start_time", startTime)
                .putInt("current_screen_state", screenState)
                .putLong("current_screen_state_start_time", startTime);
        if (cachedXmsfVersion <= 0) {
            cachedXmsfVersion = VersionCodeProvider.getVersionCode(service);
        }
        ed.putInt("xmsf_vc", cachedXmsfVersion).putInt("android_vc", Build.VERSION.SDK_INT).apply();
    }

    public static void skipValue(ProtocolMessage protocol, byte type) throws PushError {
        skipValueDepth(protocol, type, Integer.MAX_VALUE);
    }

    /**
     * Type codes are 2 bool, 3 byte, 4 double, 6 short, 8 int, 10 long, 11 binary, 12 struct, 13
     * map, 14 list and 15 set; any other code reads nothing. Each nesting level uses one unit of
     * depth, so maxDepth 1 skips a scalar but throws on any element inside a struct, map, list or
     * set.
     */
    public static void skipValueDepth(ProtocolMessage protocol, byte type, int maxDepth) throws PushError {
        if (maxDepth <= 0) throw new PushError("Maximum skip depth exceeded");
        switch (type) {
            case 2:
                protocol.readBool();
                break;

            case 3:
                protocol.readByte();
                break;

            case 4:
                Double.longBitsToDouble(protocol.readLong());
                break;

            case 6:
                protocol.readShort();
                break;

            case 8:
                protocol.readInt();
                break;

            case 10:
                protocol.readLong();
                break;

            case 11:
                protocol.readBinary();
                break;

            case 12:
                // nested structure: skip fields until the stop marker
                while (true) {
                    byte fieldType = protocol.readFieldHeader().type;
                    if (fieldType == 0) {
                        break;
                    }
                    skipValueDepth(protocol, fieldType, maxDepth - 1);
                }
                break;
            case 13:
                MapMeta mapMeta = protocol.readMapHeader();
                int size = mapMeta.size;
                for (int i = 0; i < size; i++) {
                    skipValueDepth(protocol, mapMeta.keyType, maxDepth - 1);
                    skipValueDepth(protocol, mapMeta.valueType, maxDepth - 1);
                }
                break;
            case 14:
                CollectionMeta tList = protocol.readListHeader();
                int listSize = tList.size;
                for (int i = 0; i < listSize; i++) {
                    skipValueDepth(protocol, tList.elementType, maxDepth - 1);
                }
                break;
            case 15:
                CollectionMeta tSet = protocol.readSetHeader();
                int setSize = tSet.size;
                for (int i = 0; i < setSize; ++i) {
                    skipValueDepth(protocol, tSet.elementType, maxDepth - 1);
                }
                break;
        }
    }

    public static void recordDownEvent(XMPushService service, long timestamp,
        boolean screenOn) {
        synchronized (ProtocolUtils.class) {
            List cachedItems = PowerStatsCache.items;
            SharedPreferences prefs = service.getSharedPreferences(
                "sp_power_stats", 0);
            long start_time = prefs.getLong("start_time", 0);

            if (start_time <= 0) {
                resetStats(service, prefs, timestamp, screenOn ? 1 : 0);
            }

            int count;
            if (screenOn) {
                count = prefs.getInt("on_down_count", 0) + 1;
                prefs.edit().putInt("on_down_count", count).apply();
            } else {
                count = prefs.getInt("off_down_count", 0) + 1;
                prefs.edit().putInt("off_down_count", count).apply();
            }

            flushStats(service, start_time, timestamp, count, screenOn ? 1
                : 0);
        }
    }

    /**
     * Sends the same interface token as queryDeviceId, but with transaction code 2. readException
     * rethrows an exception reported by the remote side, and the int reply is discarded. Both
     * parcels are recycled in finally on every path.
     */
    public static void queryOptOutStatus(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(2, data, reply, 0);
            reply.readException();
            reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Big-endian inverse of bytesToInt; each cast keeps the low 8 bits. For example, 384 gives
     * {0x00, 0x00, 0x01, 0x80}.
     */
    public static byte[] intToBytes(int str) {
        return new byte[] { (byte) (str >> 24), (byte) (str >> 16),
            (byte) (str >> 8), (byte) str };
    }

    public static String queryDeviceId(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rough size of a request and its response, including protocol overhead.
    public static int estimateTrafficSize(CommonHelper commonHelper, String url, ArrayList params, String body) {
        int urlLength = url.length();
        int bodySize = 0;
        if (!TextUtils.isEmpty(body)) {
            try {
                bodySize = body.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException ex) {
            }
        }
        // Uses integer division. A 1000-byte body with a 40-char URL gives (1243 / 1448) * 132 +
        // 1080 + 40 + 1000 = 2120, and a 2000-byte body gives 132 + 1080 + 40 + 2000 = 3252. The
        // URL counts in chars and the body in UTF-8 bytes; an empty or null body counts 0.
        return (bodySize + 243) / 1448 * 132 + 1080 + urlLength + bodySize;
    }

    /**
     * Returns null when the network is down or the fixed URL fails to parse. Otherwise it tries
     * the session's URLs, with the fixed URL appended last when absent, and stops at the first
     * non-empty response. If all attempts fail, it returns the last response, which may be null or
     * empty.
     */
    public static String resolveServerUrl(Context context) {
        final String serverUrl = "https://resolver.msg.xiaomi.net/psc/?t=a";
        CommonHelper commonHelper = new CommonHelper();
        final boolean shouldUseDomainResolver = DeviceUtils.isNetworkConnected();
        String responseBody = null;
        final boolean connected = shouldUseDomainResolver;
        if (connected) {
            try {
                ArrayList<String> arrayList = new ArrayList<String>();
                ResolverSessionManager resolverSessionManager = ResolverSessionManager.getInstance();
                if (TextUtils.isEmpty(serverUrl)) {
                    throw new IllegalArgumentException("the url is empty");
                }
                URL tempUrl = new URL(serverUrl);
                String host = tempUrl.getHost();

                ResolverSession currentSession = resolverSessionManager.getSession(
                    host,
                    true);

                arrayList = currentSession.getUrls(serverUrl);

                if (!arrayList.contains(serverUrl)) {
                    arrayList.add(serverUrl);
                }

                Iterator<String> arrayListIterator = arrayList.iterator();
                while (arrayListIterator.hasNext()) {
                    String item = arrayListIterator.next();
                    long startTime = System.currentTimeMillis();

                    try {
                        responseBody = CommonHelper.requestUrl(context, item, null);

                        // Each attempt reports its host, 0 for success or -1 for failure, the
                        // elapsed ms and the estimated size to the session.
                        if (!TextUtils.isEmpty(responseBody)) {
                            long endTime = System.currentTimeMillis() - startTime;
                            long packetSize = estimateTrafficSize(commonHelper, item, null, responseBody);
                            // A URL that fails to parse only skips its report, so the loop goes
                            // on.
                            try {
                                currentSession.reportResult(new URL(
                                    item).getHost(), 0, endTime, packetSize, null);
                            } catch (MalformedURLException ignored) {
                            }
                            break;
                        }

                        long endTime;
                        endTime = System.currentTimeMillis() - startTime;
                        long packetSize = estimateTrafficSize(commonHelper, item, null, responseBody);
                        try {
                            currentSession.reportResult(new URL(item).getHost(),
                                    -1, endTime, packetSize, null);
                        } catch (MalformedURLException ignored) {
                        }
                    } catch (IOException ex) {
                        long endTime = System.currentTimeMillis() - startTime;
                        // responseBody still holds the previous attempt's value, null or empty, so
                        // the size counts only the URL and the fixed overhead.
                        long packetSize = estimateTrafficSize(commonHelper, item, null, responseBody);
                        try {
                            currentSession.reportResult(new URL(item).getHost(), -1,
                                    endTime, packetSize, ex);
                        } catch (MalformedURLException ignored) {
                        }
                        ex.printStackTrace();
                    }
                }
            } catch(MalformedURLException malformedURLException) {
                malformedURLException.printStackTrace();
                responseBody = null;
            }
        }
        return responseBody;
    }
}
