/*
 * Static wrapper that Java can call to wrap an Okio Source in a BufferedSource.
 */
package streams

import okio.BufferedSource
import okio.Source
import okio.buffer

object StreamBuffers {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
