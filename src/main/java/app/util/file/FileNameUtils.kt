/*
 * Returns a file's name minus the part after its last dot.
 */
package app.util.file

import java.io.File

abstract class FileNameUtils {
    companion object {
        @JvmStatic
        fun getFileNameWithoutExtension(file: File): String {
            return file.nameWithoutExtension
        }
    }
}
