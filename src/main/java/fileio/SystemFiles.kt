package fileio

import okio.FileSystem

/** The device's own file system. */
object SystemFiles {
    /**
     * FileSystem.SYSTEM is okio's shared instance; this only names it.
     */
    @JvmField
    val fileStore: FileSystem = FileSystem.SYSTEM
}
