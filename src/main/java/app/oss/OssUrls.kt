package app.oss

/** Where an object uploaded to the OSS bucket can be read: the bucket's host, then the object key. */
object OssUrls {
    /**
     * Exactly one slash joins host and key: "h/" with "k" and "h" with "k" both give "h/k".
     */
    @JvmStatic
    fun buildFileUrl(host: String, key: String): String =
        if (host.endsWith("/")) host + key else "$host/$key"
}
