/*
 * Function object that returns the same stored value on every call.
 */
package app.flow2

class ConstantSupplier(
    private val value: Any?
) : () -> Any? {
    override fun invoke(): Any? = value
}
