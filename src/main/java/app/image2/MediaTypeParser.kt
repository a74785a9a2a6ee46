/*
 * Resolves the charset of a possibly null media type, defaulting to UTF-8, and appends
 * charset=utf-8 when the type names none.
 */
package app.image2

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypeParser {
    fun parseMediaType(mediaType: MediaType?): Pair<Charset, MediaType?> {
        var characterSet: Charset = Charsets.UTF_8
        var parsedMediaType = mediaType
        if (parsedMediaType != null) {
            val charset = parsedMediaType.charset(null)
            if (charset == null) {
                val withDefaultCharset = parsedMediaType.toString() + "; charset=utf-8"
                parsedMediaType = try {
                    withDefaultCharset.toMediaType()
                } catch (ignored: IllegalArgumentException) {
                    // If the reparsed string is invalid, the returned media type becomes null
                    // while the charset stays UTF-8.
                    null
                }
            } else {
                characterSet = charset
            }
        }

        return Pair(characterSet, parsedMediaType)
    }
}
