package event

/** The signed-in user changed; with [flag] the user's goods categories are read again. */
class RefreshUserInfoEvent(val flag: Boolean)
