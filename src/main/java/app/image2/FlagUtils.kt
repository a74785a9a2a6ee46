/*
 * Tests that every bit of a channel's flag is set in flags.
 */
package app.image2

import app.lifecycle.NotifyChannel

object FlagUtils {
    fun hasFlag(flags: Int, checkType: NotifyChannel): Boolean =
        (flags and checkType.flag) == checkType.flag
}
