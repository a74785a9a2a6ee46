/*
 * Supplies LazyFactory with a callable that builds a new ToastMessenger.
 */
package app.toast

class ToastMessengerFactory : () -> Any
{
    override fun invoke(): Any = ToastMessenger()

    companion object
    {
        val factory: ToastMessengerFactory = ToastMessengerFactory()
    }
}
