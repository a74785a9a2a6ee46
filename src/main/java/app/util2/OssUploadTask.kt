package app.util2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.image2.StringUtils
import app.oss.OssUrls
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.telbevo.remember.net.data.STSBean
import com.xiaomi.push.service.I1l11iiI_2

/**
 * Uploads bytes (BitmapSaver's compressed image) to the bucket of bean, under the key built as
 * FileUploader builds it: path (or the recommended file name when empty), then "." and fileType
 * when that is not empty. callback gets the file URL and true once stored, or "" and false (also
 * at once when there is no bucket); it runs on the main thread. The running task is kept in
 * MapCache under its URL.
 */
class OssUploadTask(
    private val bean: STSBean,
    private val callback: (Any?, Any?) -> Unit,
    private val path: String,
    private val fileType: String,
    private val bytes: ByteArray,
    private val context: Context
) {
    operator fun invoke() {
        val handler = Handler(Looper.getMainLooper())
        // With no bucket this fails at once, before any client is built or cached; this callback
        // runs on the calling thread, not through handler.
        if (bean.bk.isEmpty()) {
            callback("", false)
            return
        }
        // E.g. path "a/b" with fileType "jpg" gives key "a/b.jpg"; an empty fileType gives "a/b".
        val rootPath = if (StringUtils.isEmpty(path)) bean.recommendFileName else path
        val suffix = if (!StringUtils.isEmpty(fileType)) ".$fileType" else ""
        val key = "$rootPath$suffix"
        val fileUrl = OssUrls.buildFileUrl(bean.host, key)
        val task = OSSClient(
            context,
            bean.endpoint,
            OSSStsTokenCredentialProvider(bean.ack, bean.acs, bean.s)
        ).asyncPutObject(PutObjectRequest(bean.bk, key, bytes), I1l11iiI_2(fileUrl, handler, callback))
        // The running task is cached under its URL; a second upload to the same key replaces the
        // entry.
        MapCache.getCache()[fileUrl] = task
    }
}
