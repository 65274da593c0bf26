/*
 * A zero-argument function that returns the value fixed at construction, which may be null.
 */
package app.calendar2

class ValueSupplier(
    private val value: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return value
    }
}
