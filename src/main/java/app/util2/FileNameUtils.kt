package app.util2

import java.io.File

/** File name helpers for uploads. */
object FileNameUtils {
    /** The file's name without its last extension, e.g. "IMG_1.jpg" gives "IMG_1". */
    @JvmStatic
    fun getFileNameWithoutExtension(file: File): String = file.nameWithoutExtension
}
