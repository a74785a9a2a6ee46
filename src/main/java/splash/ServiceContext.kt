package splash

import qq.QqLoginClient

/**
 * Initializers of MainActivity's lazy QQ objects: the QQ auth of the client created for the app,
 * and the token its user-info requests are made with.
 */
object ServiceContext {
    /**
     * Both give null while no QqLoginClient instance or auth exists.
     */
    @JvmField
    val tencentAuth: () -> Any? = { QqLoginClient.instance?.auth }

    @JvmField
    val userInfo: () -> Any? = { QqLoginClient.instance?.auth?.token }
}
