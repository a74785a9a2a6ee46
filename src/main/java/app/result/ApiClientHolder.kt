/*
 * Provides a lazily computed value using double-checked locking: the first read of value runs
 * initializer under a lock, caches the result in _value and drops the initializer, while later
 * reads return the cached result without locking. Serializing substitutes an already computed Lazy
 * through writeReplace.
 */
package app.result

import java.io.Serializable

class ApiClientHolder<T>(@JvmField var initializer: (() -> T?)?) : Lazy<T?>, Serializable {
    /**
     * Volatile, so the unlocked read sees a value published by another thread.
     */
    @Volatile
    @JvmField
    var _value: Any? = UNINITIALIZED_VALUE

    @JvmField
    val lock: Any = this

    override val value: T?
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Rechecks because another thread may have initialized the value between the first
                // check and taking the lock.
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // A null result is cached too, since only the sentinel marks the value as
                    // uncomputed.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean =
        _value !== UNINITIALIZED_VALUE

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = lazyOf(value)
}
