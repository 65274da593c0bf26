/*
 * Wraps a fixed value, possibly null, and returns it unchanged on every call.
 */
package app.state

class ValueProvider(private val value: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return value
    }
}
