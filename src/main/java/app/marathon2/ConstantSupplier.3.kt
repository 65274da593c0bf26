/*
 * Returns the same captured value, possibly null, on every invocation.
 */
package app.marathon2

class ConstantSupplier(private val value: Any?) : () -> Any? {
    override fun invoke() = value
}
