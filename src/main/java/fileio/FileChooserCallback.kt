package fileio

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import zip.ZipReader

/** The read-only file system of the zip at [zipPath], over the entries of [index]. */
class FileChooserCallback(zipPath: Path, fileSystem: FileSystem, index: Map<Path, Any>) :
    ForwardingFileSystem(ZipReader.open(zipPath, fileSystem, index))
