/*
 * Supplies the same value, fixed at construction, on every call.
 */
package app.calendar2

internal class ConstantSupplier(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
