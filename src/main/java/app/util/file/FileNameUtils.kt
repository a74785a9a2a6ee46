package app.util.file

import Utils.StringFormatter
import files.BaseFileUtils
import java.io.File

abstract class FileNameUtils : BaseFileUtils() {
    companion object {
        @JvmStatic
        fun getFileNameWithoutExtension(file: File): String {
            // Replacing the extension with an empty string leaves only the base name, for example
            // "a.txt" to "a".
            return StringFormatter.replaceExtension(file.name, "")
        }
    }
}
