package app.util

import app.image2.FlagUtils
import app.lifecycle.NotifyChannel

/** True when this notificationType mask has the channel's flag. */
fun Int.hasFlag(channel: NotifyChannel): Boolean = FlagUtils.hasFlag(this, channel)
