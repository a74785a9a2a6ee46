package event

/** Posted on the EventBus when the backend reports the sign-in as expired; BaseActivity signs out. */
class LoginExpiredEvent
