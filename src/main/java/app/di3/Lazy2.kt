package app.di3

/**
 * Creates its value on first request and caches it until [reset] is called.
 */
abstract class Lazy2<T> {
    private var value: T? = null

    /**
     * A null from create() is never cached; the next request calls create() again.
     */
    private val ensureValue : T
        get() = value ?: create().also { value = it }

    fun requireValue() : T = requireNotNull(ensureValue)
    protected abstract fun create() : T

    open fun reset() {
        value = null
    }
}
