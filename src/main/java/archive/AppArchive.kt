package archive

/** Holders kept for the whole process. */
object AppArchive {
    @JvmField
    val deviceInfo = DeviceInfoCache()
}
