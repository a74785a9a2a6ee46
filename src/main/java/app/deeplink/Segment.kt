package app.deeplink

/** A 2048-byte buffer piece kept in DeepLinkRouter's pool of reusable segments. */
class Segment {
    @JvmField
    val data = ByteArray(2048)

    @JvmField
    var pos = 0

    @JvmField
    var limit = 0

    @JvmField
    var shared = false

    @JvmField
    var next: Segment? = null

    @JvmField
    var prev: Segment? = null
}
