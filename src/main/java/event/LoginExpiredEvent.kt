package event

/** Posted on EventBus when the server answers that the login has expired; BaseActivity handles it. */
class LoginExpiredEvent
