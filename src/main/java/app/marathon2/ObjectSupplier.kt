/*
 * Holds one value, possibly null, and returns it from every invocation.
 */
package app.marathon2

class ObjectSupplier(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return value
    }
}
