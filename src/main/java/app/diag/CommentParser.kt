package app.diag

import java.util.Properties

/**
 * Reads the channel block of an APK's ZIP comment (ArchiveReader): the 2-byte id, then the
 * length-prefixed properties, loaded into properties. The parsing itself is
 * FragmentResultListener.parseProperties; the bytes after the properties end up in otherData.
 */
class CommentParser(@JvmField val kind: Int) {
    @JvmField
    var properties: Properties? = null

    @JvmField
    var otherData: ByteArray? = null

    fun parse(data: ByteArray?) {
        val reader = FragmentResultListener(kind, properties, null)
        reader.parseProperties(data)
        // payload must be a ByteArray or null, else ClassCastException; replaced on every call.
        otherData = reader.payload as ByteArray?
    }
}
