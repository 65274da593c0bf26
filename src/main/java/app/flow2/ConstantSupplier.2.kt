package app.flow2

/**
 * Returns the same value on every call, including null.
 */
class ConstantSupplier(private val value: Any?) :() -> Any? {
    override fun invoke(): Any? {
        return value
    }
}
