/*
 * Static helpers with no instance state. Int, long, boolean, list and map values get three-way
 * comparisons, and lists and maps are compared element by element through the shared
 * keyComparator. Exceptions are classified into ErrorDetail.Info codes. TinyData items are grouped
 * by package and handed to an uploader. There are also string, hash and ByteBuffer utilities.
 * getNetType reads the current connection and records an id through setNetworkId, which is
 * synchronized and is the only writer of the static netId field.
 */
package app.diag;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import log.Logger;

public abstract class CompareUtils {

    /**
     * Network id last set by setNetworkId: "M-" plus an SSID for type 0, a kept "W-" id or null
     * for Wi-Fi types, otherwise null.
     */
    public static String netId;
    /**
     * Starts at -1, the same value getNetType returns when no usable network is found.
     */
    public static int lastNetType = -1;
    public static PushStatsListener netListener;

    /**
     * Used both as the TreeMap order and for pairwise comparison in compareMaps and compareLists,
     * so sorting and comparing agree.
     */
    public static final KeyOrder.KeyComparator keyComparator = new KeyOrder.KeyComparator(6);

    /**
     * Returns -1, 0 or 1 by direct comparison, so extremes such as Long.MIN_VALUE against 1 cannot
     * overflow as a subtraction would.
     */
    public static int compareLong(long a, long b) {
        if (a < b) return -1;
        if (b < a) return 1;
        return 0;
    }

    public static ErrorDetail.Info classifyIOException(IOException e) {
        // Dereferences e first, so a null argument fails here with NullPointerException.
        e.getClass();

        ErrorDetail.Info info = new ErrorDetail.Info(2);
        String m = e.getMessage();
        // The cause's message wins over the exception's own when a cause exists.
        if (e.getCause() != null) m = e.getCause().getMessage();
        String detail = e.getClass().getSimpleName() + ":" + m;
        int errorCode = ErrorCodes.getCode(e);

        // A nonzero code is offset by 10000 before lookup; a zero code, or a lookup giving 0,
        // falls back to 20. Only 20 keeps the "SimpleName:message" detail, e.g.
        // "IOException:reset".
        if (errorCode != 0) info.code = com.umeng.analytics.pro.iIi1I11l_2.ll111ii(10000 + errorCode);
        if (info.code == 0) info.code = 20;

        if (info.code == 20) {
            info.detail = detail;
        }

        return info;
    }

    /**
     * Stamps every item, groups items by packageName and queues one upload task per group; an
     * empty batch only logs. Each item gets "push_sdk_channel" if pushSdk is set, a generated
     * messageId if it has none, and the current time.
     */
    public static void uploadTinyData(XMPushService service, com.xiaomi.push.service.iliIIi1_2 uploader, ArrayList batch) {
        Map map = null;
        if (batch.size() != 0) {
            map = new HashMap();
            Iterator it = batch.iterator();
            while (it.hasNext()) {
                TinyData item = (TinyData) it.next();

                if (item.pushSdk) {
                    item.channel = "push_sdk_channel";
                }

                if (TextUtils.isEmpty(item.messageId)) {
                    item.messageId = com.xiaomi.push.service.Ill11lil_2.iIi1I11l();
                }

                item.setTimestamp(System.currentTimeMillis());

                // With no sourcePackage, packageName becomes the service's own package even if one
                // was set. With a sourcePackage but empty packageName, packageName takes the
                // sourcePackage, e.g. "a.b".
                if (TextUtils.isEmpty(item.sourcePackage)) {
                    item.packageName = service.getPackageName();
                }

                if (TextUtils.isEmpty(item.packageName)) {
                    item.packageName = item.sourcePackage;
                }

                // Groups are keyed in a HashMap, so tasks are not queued in batch order.
                List pkgBatch = (List) map.get(item.packageName);
                if (pkgBatch == null) {
                    pkgBatch = new ArrayList();
                    map.put(item.packageName, pkgBatch);
                }
                pkgBatch.add(item);
            }
        }

        if (map == null || map.size() == 0) {
            Logger.d("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
            return;
        }

        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            // The try sits inside the loop, so a failure on one group is dropped and later groups
            // are still queued.
            try {
                Map.Entry entry = (Map.Entry) entries.next();
                List pkgBatch = (List) entry.getValue();

                if (pkgBatch != null && pkgBatch.size() != 0) {
                    // The task carries only the first item's sourcePackage; other items in the
                    // group may differ.
                    String sourcePackage = ((TinyData) pkgBatch.get(0)).sourcePackage;
                    String packageName = (String) entry.getKey();
                    uploader.getClass();
                    com.xiaomi.push.service.i1iliilI_2 task = new com.xiaomi.push.service.i1iliilI_2(uploader, sourcePackage, pkgBatch, packageName);
                    uploader.iIi1I11l.a(task);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns defaultValue for null, empty or unparsable text: "12a" and "99999999999" (outside
     * int range) give the default, "-7" gives -7.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static ErrorDetail.Info classifyException(Exception e) {
        e.getClass();

        // A WrappedException is replaced by its wrapped value when that is non-null.
        Exception inner = e;
        if (e instanceof WrappedException) {
            Throwable t = ((WrappedException) e).wrapped;
            if (t != null) inner = (Exception) t;
        }

        ErrorDetail.Info info = new ErrorDetail.Info(2);
        String m = inner.getMessage();
        if (inner.getCause() != null) m = inner.getCause().getMessage();
        String detail = inner.getClass().getSimpleName() + ":" + m;
        int errorCode = ErrorCodes.getCode(inner);

        if (errorCode != 0) {
            // Same scheme as classifyIOException, but with offset 20000 and fallback 31.
            info.code = com.umeng.analytics.pro.iIi1I11l_2.ll111ii(20000 + errorCode);
            if (info.code == 33) {
                Throwable cause = inner.getCause();
                // A looked-up 33 whose cause is an UnknownHostException is narrowed to 32.
                if (cause != null && cause instanceof UnknownHostException) {
                    info.code = 32;
                }
            }
        } else {
            info.code = 31;
        }

        // Detail is kept only for 30, 31 and 33, so a result narrowed to 32 carries none.
        if (info.code == 30 || info.code == 31 || info.code == 33) {
            info.detail = detail;
        }

        return info;
    }

    /**
     * Masks every third character counting from 1: "abcdef" gives "ab*de*". Under 3 characters,
     * len / 3 is 0 and is raised to 1, so all are masked: "ab" gives "**". Null or empty input
     * gives "".
     */
    public static String maskString(String s) {
        if (TextUtils.isEmpty(s)) return "";

        StringBuilder sb = new StringBuilder();
        int len = s.length();
        int maskInterval = 3;
        if (len < 3) {
            maskInterval = len / 3;
            if (maskInterval <= 1) maskInterval = 1;
            if (maskInterval > 3) maskInterval = 3;
        }

        for (int i = 0; i < len; i++) {
            if ((i + 1) % maskInterval == 0) {
                sb.append("*");
            } else {
                sb.append(s.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * Hashes the UTF-8 bytes and prints the unsigned digest as uppercase hex zero-padded to 32
     * digits. If MD5 is unavailable the input is returned unhashed; null or empty gives "".
     */
    public static String md5Hex(String s) {
        if (TextUtils.isEmpty(s)) return "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(toUtf8Bytes(s));
            return String.format("%1$032X", new BigInteger(1, md.digest()));
        } catch (NoSuchAlgorithmException e) {
            return s;
        }
    }

    /**
     * Returns 0 for type 0, 1 for types 1 or 6, and -1 for no info, another type or any exception.
     * Every path updates netId through setNetworkId first.
     */
    public static int getNetType() {
        try {
            NetInfo info = DeviceUtils.getNetInfo();
            if (info == null) {
                setNetworkId(null);
                return -1;
            }

            if (info.getType() == 0) {
                String ssid = info.getSsid();
                // An empty SSID or "UNKNOWN" in any case clears netId rather than storing
                // "M-UNKNOWN".
                if (TextUtils.isEmpty(ssid) || "UNKNOWN".equalsIgnoreCase(ssid)) {
                    setNetworkId(null);
                } else {
                    setNetworkId("M-" + ssid);
                }
                return 0;
            }

            if (info.getType() != 1 && info.getType() != 6) {
                setNetworkId(null);
                return -1;
            }

            // The placeholder does not overwrite the id: setNetworkId keeps an existing "W-" id
            // and otherwise clears it.
            setNetworkId("WIFI-ID-UNKNOWN");
            return 1;
        } catch (Exception e) {
            Logger.e("DisconnectStatsHelper getNetType occurred error: " + e.getMessage());
            setNetworkId(null);
            return -1;
        }
    }

    /**
     * Joins string forms with "," and no spaces. A null collection gives null and an empty one
     * gives "". Null items after the first add nothing but keep their comma: [a, null, b] gives
     * "a,,b".
     */
    public static String joinCollection(Collection col) {
        String result = null;
        if (col == null) return null;

        Iterator it = col.iterator();
        if (it != null) {
            if (!it.hasNext()) {
                result = "";
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    result = next.toString();
                } else {
                    StringBuffer sb = new StringBuffer(256);
                    if (next != null) {
                        sb.append(next);
                    }
                    while (it.hasNext()) {
                        sb.append(",");
                        Object item = it.next();
                        if (item != null) {
                            sb.append(item);
                        }
                    }
                    result = sb.toString();
                }
            }
        }
        return result;
    }

    /**
     * Orders by size first. Equal-size maps are sorted by keyComparator and compared pair by pair,
     * key then value, and the first difference decides. Example: {1:x} against {1:y} returns the
     * comparison of x and y.
     */
    public static int compareMaps(Map a, Map b) {
        int cmp = compareInts(a.size(), b.size());
        if (cmp != 0) return cmp;

        TreeMap sortedA = new TreeMap(keyComparator);
        sortedA.putAll(a);
        Iterator ait = sortedA.entrySet().iterator();
        TreeMap sortedB = new TreeMap(keyComparator);
        sortedB.putAll(b);
        Iterator bit = sortedB.entrySet().iterator();

        while (ait.hasNext() && bit.hasNext()) {
            Map.Entry ea = (Map.Entry) ait.next();
            Map.Entry eb = (Map.Entry) bit.next();

            cmp = keyComparator.compare(ea.getKey(), eb.getKey());
            if (cmp != 0) return cmp;

            cmp = keyComparator.compare(ea.getValue(), eb.getValue());
            if (cmp != 0) return cmp;
        }
        return 0;
    }

    public static ErrorDetail.Info classifyNetError(Exception e) {
        e.getClass();

        Exception inner = e;
        if (e instanceof WrappedException) {
            Throwable t = ((WrappedException) e).wrapped;
            if (t != null) inner = (Exception) t;
        }

        ErrorDetail.Info info = new ErrorDetail.Info(2);
        String m = inner.getMessage();
        // Because the cause's message is used when present, the item-not-found test below reads
        // the cause's text.
        if (inner.getCause() != null) m = inner.getCause().getMessage();
        int errorCode = ErrorCodes.getCode(inner);
        String detail = inner.getClass().getSimpleName() + ":" + m;

        // Codes map directly: 105 to 38, 109 to 39, 110 to 40, 199 to 41, 499 to 44 (43 for
        // item-not-found), anything else 42. Detail is kept for 41, 42 and 44.
        switch (errorCode) {
            case 109:
                info.code = 39; break;
            case 110:
                info.code = 40; break;
            case 199:
                info.code = 41; break;
            case 499:
                info.code = 44;
                if (m != null && m.startsWith("Terminal binding condition encountered: item-not-found")) {
                    info.code = 43;
                }
                break;
            case 105:
                info.code = 38; break;
            default:
                info.code = 42; break;
        }

        if (info.code == 41 || info.code == 42 || info.code == 44) {
            info.detail = detail;
        }

        return info;
    }

    public static int compareBoolean(boolean a, boolean b) {
        // Boolean order puts false first, so compareBoolean(false, true) is negative.
        return Boolean.valueOf(a).compareTo(b);
    }

    public static boolean isArrayBacked(ByteBuffer buf) {
        // True only when the backing array holds exactly the buffer's bytes from index 0.
        // remaining equal to capacity also forces limit to equal capacity, so a slice or a partly
        // read buffer gives false.
        return buf.hasArray() && buf.position() == 0 && buf.arrayOffset() == 0 && buf.remaining() == buf.capacity();
    }

    public static byte[] toUtf8Bytes(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Uses the platform default charset only if UTF-8 is rejected.
            return s.getBytes();
        }
    }

    /**
     * Picks each character uniformly from the 62 letters and digits with a new Random per call. A
     * length of 0 or less gives "".
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    /**
     * Same mapping shape as classifyNetError, shifted to 50 through 56. The message is the
     * exception's own rather than its cause's, so the item-not-found test reads the outer text.
     */
    public static ErrorDetail.Info classifyConnError(Exception e) {
        e.getClass();

        Exception inner = e;
        if (e instanceof WrappedException) {
            Throwable t = ((WrappedException) e).wrapped;
            if (t != null) inner = (Exception) t;
        }

        ErrorDetail.Info info = new ErrorDetail.Info(2);
        String m = inner.getMessage();
        int errorCode = ErrorCodes.getCode(inner);
        String detail = inner.getClass().getSimpleName() + ":" + m;

        switch (errorCode) {
            case 109:
                info.code = 51; break;
            case 110:
                info.code = 52; break;
            case 199:
                info.code = 53; break;
            case 499:
                info.code = 56;
                if (m != null && m.startsWith("Terminal binding condition encountered: item-not-found")) {
                    info.code = 55;
                }
                break;
            case 105:
                info.code = 50; break;
            default:
                info.code = 54; break;
        }

        if (info.code == 53 || info.code == 54 || info.code == 56) {
            info.detail = detail;
        }

        return info;
    }

    /**
     * Synchronized on the class, so concurrent callers update netId one at a time. Any value but
     * the Wi-Fi placeholder, null included, replaces netId outright.
     */
    public static synchronized void setNetworkId(String id) {
        if ("WIFI-ID-UNKNOWN".equals(id)) {
            // an already known Wi-Fi id is kept
            if (netId == null || !netId.startsWith("W-")) {
                // For example, a prior "M-x" or null becomes null, while "W-home" stays.
                netId = null;
            }
        } else {
            netId = id;
        }
        List listeners = PowerStatsCache.listeners;
    }

    /**
     * Compares sizes first, then elements by index with keyComparator. [1,2] against [1,3] is
     * decided at index 1.
     */
    public static int compareLists(List a, List b) {
        int cmp = compareInts(a.size(), b.size());
        if (cmp != 0) return cmp;

        for (int i = 0; i < a.size(); i++) {
            cmp = keyComparator.compare(a.get(i), b.get(i));
            if (cmp != 0) return cmp;
        }
        return 0;
    }

    public static int compareInts(int a, int b) {
        if (a < b) return -1;
        if (b < a) return 1;
        return 0;
    }

    /**
     * Like md5Hex but with SHA1, and only null is special: null gives null while "" is hashed.
     */
    public static String sha1Hex(String s) {
        if (s == null) return null;

        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(toUtf8Bytes(s));
            return String.format("%1$032X", new BigInteger(1, md.digest()));
        } catch (NoSuchAlgorithmException e) {
            return s;
        }
    }

    /**
     * Returns buf itself when isArrayBacked holds. Otherwise it copies the remaining bytes from
     * position onward into a new array and wraps that, without moving buf's position. buf needs an
     * accessible array, since array() throws for direct or read-only buffers.
     */
    public static ByteBuffer toArrayBuffer(ByteBuffer buf) {
        if (isArrayBacked(buf)) return buf;

        byte[] bytes;
        if (isArrayBacked(buf)) {
            bytes = buf.array();
        } else {
            bytes = new byte[buf.remaining()];
            int len = buf.remaining();
            byte[] src = buf.array();
            int off = buf.arrayOffset();
            System.arraycopy(src, off + buf.position(), bytes, 0, len);
        }
        return ByteBuffer.wrap(bytes);
    }
}
