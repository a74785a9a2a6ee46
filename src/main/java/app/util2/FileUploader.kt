/*
 * Uploads a file to OSS with temporary STS credentials from stsBean and reports the outcome
 * through block. The object key is pathFormat filled with stsBean.recommendFileName, plus the
 * file's extension. The started task is stored in MapCache under the object's URL. Because
 * asyncPutObject only starts the upload, upload returns before it finishes.
 */
package app.util2

import app.image2.StringUtils
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.oss.OssUrls
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.telbevo.remember.net.data.STSBean
import com.xiaomi.push.service.I1l11iiI_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class FileUploader(val context: Context, val file: File, val stsBean: STSBean, val pathFormat:String,val block: (String, Boolean) -> Unit) {
    suspend fun upload(){
        // The whole file is read into memory on the caller's dispatcher, before the switch to IO.
        val byteArray = file.readBytes()
        val path = String.format(pathFormat,stsBean.recommendFileName)
        val fileType =file.extension
        withContext(Dispatchers.IO) {
            val handler = Handler(Looper.getMainLooper())
            // With bk null or empty, block is called at once with "" and false, and no request is
            // made.
            if (stsBean.bk.isNullOrEmpty() || UUID.randomUUID().toString() == "")
                block("",false) else {
                    val resultRootPath = if(StringUtils.isEmpty(path)) stsBean.recommendFileName else path
                    val fileSuffix = if(!StringUtils.isEmpty(fileType)) ".$fileType" else ""
                    // Example: pathFormat "img/%s", recommendFileName "a1" and file x.png give
                    // "img/a1.png"; a file with no extension gives "img/a1", and an empty
                    // formatted path falls back to "a1".
                    val key = "${resultRootPath}${fileSuffix}"
                    val put = PutObjectRequest(stsBean.bk,key, byteArray)
                    val ossFileUrl = OssUrls.buildFileUrl(stsBean.host, key)
                    OSSClient(
                        context,
                        stsBean.endpoint,
                        OSSStsTokenCredentialProvider(
                            stsBean.ack,
                            stsBean.acs,
                            stsBean.s
                        )
                    ).asyncPutObject(
                        put,I1l11iiI_2(ossFileUrl, handler, block)
                    ).also{
                        // Keep the running task so it can be looked up by its file URL
                        MapCache.getCache()[ossFileUrl] = it
                    }
                }
        }
    }
}
