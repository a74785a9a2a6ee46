// Stand-in for the okio zip-reading source that GoodsCategoryRenameHandler's library branch (mode
// other than 0, the extended-timestamp extra of okio's zip reader; nothing creates it) reads from:
// only the called members, no outside work.
package app.io

interface ZipDataSource {
    fun readByte(): Byte
    fun readIntLe(): Int
}
