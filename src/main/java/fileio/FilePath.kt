package fileio

/** A path on a file system. */
typealias FilePath = okio.Path
