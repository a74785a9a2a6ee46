package paths

import okio.Path
import okio.Path.Companion.toPath

object PathUtils {
    /**
     * With normalize true, okio folds "." and ".." segments, so "a/./b/../c" gives "a/c".
     */
    @JvmStatic
    fun toFilePath(path: String, normalize: Boolean): Path = path.toPath(normalize)

    /** Class files are left out of the class path roots; every other entry is kept. */
    @JvmStatic
    fun shouldKeep(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
