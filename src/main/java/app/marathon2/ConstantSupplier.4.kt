/*
 * Wraps a fixed value as a function returning it on each call.
 */
package app.marathon2

class ConstantSupplier(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return value
    }
}
