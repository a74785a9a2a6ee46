/*
 * Encodes the bitmap as PNG into memory, then runs OssUploadTask on the IO dispatcher with those
 * bytes, a name built from fileName and the bean's recommended file name, and the fileDir name
 * without its extension. The compression runs on the caller's dispatcher, before the switch.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import com.telbevo.remember.net.data.STSBean
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapSaver(private val bitmap: Bitmap, private val context: Context,
                  private val bean: STSBean, private val fileName:String, private val fileDir: File, private val callback: (Any?, Any?) -> Unit) {
    suspend fun save() {
        // 创建ByteArrayOutputStream用于临时存储转换后的数据
        val byteArrayOutputStream = ByteArrayOutputStream()

        // 将Bitmap转换为ByteArray
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

        // fileName is a format pattern: "img_%s.png" with recommendFileName "a" gives "img_a.png".
        val formatFileName = String.format(fileName, bean.recommendFileName)
        val currFileName: String = fileDir.nameWithoutExtension

        withContext(Dispatchers.IO) {
            OssUploadTask(bean, callback, formatFileName, currFileName, byteArray, context).invoke()
        }

    }
}
