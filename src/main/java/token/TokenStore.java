/*
 * Stamps a token JSON object with an absolute expiry time, passes its text through an l1IIi11i
 * instance and stores the result in a shared preferences file. It also walks a pooled connection's
 * allocation references, dropping any that have been cleared, and lazily creates the instance held
 * in aesUtil.
 */
package token;

import model.AllocationReference;
import model.PooledConnection;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import app.archive.BundleFactory;

import com.xiaomi.push.service.l1IIi11i;

import java.lang.ref.Reference;
import java.util.ArrayList;

import org.json.JSONObject;

import tls.util.PlatformSupport;

public final class TokenStore {
   /**
    * Shared by all callers and created lazily, under the class lock, the first time a save reaches
    * the write step.
    */
   public static SharedPreferences tokenPrefs;
   public Object connectionOwner;
   public Object aesUtil;
   /**
    * Subtracted from the caller's time to set the connection's idleAtNanos once its last reference
    * is pruned.
    */
   public long allocationTime;
   public Object tokenCache;

   /** Synchronized 关键字说明是线程安全的 **/
   public static synchronized boolean saveToken(JSONObject jsonObj, l1IIi11i aesUtils) {
      Context context = BundleFactory.context;
      if (context == null) {
         logging.CropImageListener.info("QQToken", "saveJsonPreference context null");
         return false;
      } else {
         try {
            //从json对象中获取 过期时间（以秒为单位）
            String expireTime = jsonObj.getString("expires_in");
            // getString throws when the key is absent; that exception is caught below, so a
            // missing or empty value both return false.
            if (TextUtils.isEmpty(expireTime)) {
               logging.CropImageListener.info("QQToken", "expires is null");
               return false;
            }

            long l1 = System.currentTimeMillis();
            //将过期时间转换为毫秒并加到当前时间上，得到过期的时间戳（毫秒）
            long l2 = Long.parseLong(expireTime) * 1000L + l1;
            //以键值对的方式放到 jsonObj 里
            jsonObj.put("expires_time", l2);
         } catch (Exception e) {
            logging.CropImageListener.error("QQToken", "saveJsonPreference exception:" + e.toString());
            return false;
         }

         //由 Appid 生成的 base64 字符串加上后缀，作为保存在preference中的key
         String key = Base64.encodeToString(BundleFactory.toBytes("YOUR_QQ_APP_ID"), 2) + "_aes_google";
         //用 AES 工具加密 token 的 json 字符串
         String tokenStr = aesUtils.IlilIIi1(jsonObj.toString());
         // A null result from IlilIIi1 aborts before anything is written.
         if (key.length() <= 6 || tokenStr == null) {
            logging.CropImageListener.info("QQToken", "saveJsonPreference keyEncode or josnEncode null");
            return false;
         }

         //生成 SharedPreferences;把token保存进手机中
         synchronized (TokenStore.class) {
            if (tokenPrefs == null) {
               tokenPrefs = BundleFactory.context.getSharedPreferences("token_info_file", 0);
            }
         }

         // The boolean returned by commit is ignored, so true is returned even if the write fails.
         tokenPrefs.edit().putString(key, tokenStr).commit();
         logging.CropImageListener.info("QQToken", "saveJsonPreference sucess");
         return true;
      }
   }

   /** 清理已泄漏（已被回收）的引用，返回剩余的引用数 **/
   public int pruneLeakedReferences(PooledConnection conn, long l) {
      ArrayList references = conn.allocations;
      int i = 0;

      // i advances only past live references; after a removal the next element shifts into index
      // i, so none is skipped.
      while(i < references.size()) {
         Reference reference = (Reference)references.get(i);
         if (reference.get() != null) {
            ++i;
         } else {
            AllocationReference streamAllocation = (AllocationReference)reference;
            String message = "A connection to " + conn.route.address.url + " was leaked. Did you forget to close a response body?";
            PlatformSupport.current.logCloseableLeak(streamAllocation.callStackTrace, message);
            references.remove(i);
            conn.noNewStreams = true;
            if (references.isEmpty()) {
               // Example: l = 5,000 and allocationTime = 1,000 give idleAtNanos = 4,000, and 0 is
               // returned.
               conn.idleAtNanos = l - this.allocationTime;
               return 0;
            }
         }
      }

      return references.size();
   }

   public synchronized void initAesUtils(String sessionType) {
      // Creation happens at most once; the method lock keeps concurrent callers from both creating
      // an instance.
      if (this.aesUtil == null) {
         logging.CropImageListener.info("QQToken", "initAESUtils ".concat(sessionType));
         Context context = BundleFactory.context;
         this.aesUtil = new l1IIi11i(context, 1);
         logging.CropImageListener.info("QQToken", "initAESUtils " + sessionType + " end");
      }

   }
}
