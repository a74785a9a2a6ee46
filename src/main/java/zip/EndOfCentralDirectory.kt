package zip

/** The end of central directory record of a zip: where its entries start and how many there are. */
class EndOfCentralDirectory(val entryCount: Long, val centralDirectoryOffset: Long, val commentByteCount: Int)
