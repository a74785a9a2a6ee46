package events

/**
 * The user-info update as the nickname screens post it: this form takes the avatar before the
 * name, then builds the UserInfoRefresh that UserInfoFragment receives.
 */
fun UserEvent(type: Int, avatar: String?, name: String?, fetch: Boolean): UserInfoRefresh =
    UserInfoRefresh(type, name, avatar, fetch)
