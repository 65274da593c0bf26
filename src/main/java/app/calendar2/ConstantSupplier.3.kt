/*
 * A function object that returns the same stored value on each call.
 */
package app.calendar2

class ConstantSupplier(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
