package common

import app.result.ApiClientHolder

/** Builds a synchronized lazy value from its initializer (like kotlin.lazy). */
object LazyFactory {
    /**
     * Each call returns a new holder, so callers share a value only by sharing the holder.
     */
    @JvmStatic
    fun <T> create(initializer: () -> T): ApiClientHolder<T> = ApiClientHolder(initializer)
}
