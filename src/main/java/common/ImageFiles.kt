package common

import java.io.File

/** The app's photo work folders in the cache. */
object ImageFiles {
    /** Empties [dir] of files left from an earlier run (taken photos, cropped images). */
    @JvmStatic
    fun prepare(dir: File) {
        // listFiles returns null when dir is missing or is not a directory; nothing is deleted
        // then.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
