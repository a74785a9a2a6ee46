package app.ui.handlers

import java.util.concurrent.TimeUnit

/** The beans keep their durations in Int seconds; these take them as they are. */
internal fun TimeUnit.toDays(duration: Int): Long = toDays(duration.toLong())
