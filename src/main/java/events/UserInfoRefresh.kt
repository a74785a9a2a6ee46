package events

/** Asks UserInfoFragment to show new values (name, avatar) or, with fetch, to load /user/info again. */
class UserInfoRefresh(val type: Int, val name: String? = null, val avatar: String? = null, val fetch: Boolean = false)
