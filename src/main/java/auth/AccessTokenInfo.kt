/*
 * A mutable token holder; expiresAt defaults to 0 and the other fields to null.
 */
package auth

class AccessTokenInfo(
    @JvmField var accessToken: Any? = null,
    @JvmField var openId: Any? = null,
    @JvmField var expiresAt: Long = 0L,
)
