package app.state

/**
 * Zero-argument function returning the same captured value, possibly null, each call.
 */
class ValueSupplier(private val value: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return value
    }
}
