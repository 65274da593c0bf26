/*
 * Zero-argument function returning the constructor's value, possibly null, on every call.
 */
package app.flow2

class ConstantProvider(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
