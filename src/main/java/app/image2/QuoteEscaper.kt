/*
 * Wraps a key in double quotes, percent-encoding line feeds, carriage returns and quotes; for
 * example a"b becomes "a%22b".
 */
package app.image2

object QuoteEscaper {
    fun appendQuoted(string: StringBuilder, key: String) {
        string.append('"')
        for (index in 0 until key.length) {
            val current = key[index]
            when {
                current == '\n' -> string.append("%0A")
                current == '\r' -> string.append("%0D")
                current == '"' -> string.append("%22")
                else -> string.append(current)
            }
        }
        string.append('"')
    }
}
