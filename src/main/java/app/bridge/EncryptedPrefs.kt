/*
 * Stores string preferences in the app's default SharedPreferences after encrypting them with
 * CipherUtil and encoding them with TextCodec, and reads them back by decoding and then
 * decrypting. Both paths are synchronized on the object and share the key cached in mSecretKey.
 * Errors are swallowed: an empty result is reported through EventLogger, and other throwables go
 * to ErrorLogger.
 */
package app.bridge

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import app.codec.TextCodec
import app.eventlog.EventLogger
import app.image2.CipherUtil
import app.image2.ErrorLogger
import app.loghost.LogContext
import kotlin.reflect.KClass
import kotlin.reflect.cast

/**
 * 帮我们存储的工具类，使用3des加密key对应的值,
 * 该类的方法需要支持多线程访问
 */
object EncryptedPrefs {

    /**
     * 加解密key
     */
    @JvmField
    var mSecretKey: String? = null

    /**
     * 支持多线程访问
     */
    @JvmStatic
    @Synchronized
    fun putEncrypted(ctx: Context?, field: LogContext?, key: String?, value: String?) {
        try {
            var encodeValue: String? = null
            try {
                // A null value makes value!! throw here, which leaves encodeValue null, so null is
                // written for the key and SharedPreferences treats that as a removal.
                val bytes = CipherUtil.encrypt(getSecretKey(ctx), key, value!!.toByteArray())
                encodeValue = TextCodec.encode(bytes)
            } catch (e: Exception) {
            }
            // Logs only when there was something to encrypt but no text came out; a null or empty
            // value is not reported.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encodeValue)) {
                // 编码失败，记录日志
                EventLogger.logEvent(field, "cp","TriDesDecryptError", "$key")
            }
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, encodeValue).apply()
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }

    /**
     * 支持多线程访问
     */
    @JvmStatic
    @Synchronized
    fun getEncrypted(ctx: Context?, field: LogContext?, key: String?, def: String?): String? {
        var decodeValue: String? = null
        try {
            val sharedPreference = PreferenceManager.getDefaultSharedPreferences(ctx)
            // An absent key returns def, but a stored empty string or a failed decrypt returns
            // null rather than def.
            val value = sharedPreference.getString(key, null) ?: return def
            if (!TextUtils.isEmpty(value)) {
                try {
                    decodeValue = String(CipherUtil.decrypt(getSecretKey(ctx), key, TextCodec.decode(value!!)))
                } catch (e: Exception) {
                }
            }
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(decodeValue)) {
                // 解码失败，记录日志
                EventLogger.logEvent(field, "cp","TriDesEncryptError", "$key,$value")
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return decodeValue
    }

    /**
     * @return 由包名补齐到24位生成的密钥，生成后缓存
     */
    @JvmStatic
    fun getSecretKey(ctx: Context?): String? {
        if (TextUtils.isEmpty(mSecretKey)) {
            var pkgName = ""
            try {
                pkgName = ctx!!.applicationContext.packageName
            } catch (th: Throwable) {
                ErrorLogger.log(th)
            }

            // Appends 28 zeros and keeps the first 24 characters, so the substring never fails:
            // a.b.c becomes a.b.c followed by 19 zeros, and a longer package name is cut to 24.
            mSecretKey =
                "${pkgName}0000000000000000000000000000"
                    .substring(0, 24)
        }

        return mSecretKey
    }

    /**
     * 检查 value 能否转换为 type，不能时抛出 ClassCastException
     */
    @JvmStatic
    fun <T : Any> checkCast(type: KClass<T>, value: Any?) {
        // A null value also throws, since null is never an instance of type.
        type.cast(value)
    }
}
