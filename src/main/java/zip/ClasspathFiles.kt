package zip

import okio.Path
import okio.Path.Companion.toPath

/**
 * ZipReader.buildIndex seeds every index with this root as the top directory.
 */
object ClasspathFiles {
    /** The root of a class path entry. */
    @JvmField
    val root: Path = "/".toPath()
}
