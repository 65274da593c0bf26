/*
 * Wraps a fixed value as a no-argument function that returns it on every call.
 */
package app.flow2

class ConstantFunction(private val value: Any?) : (() -> Any?) {
    override fun invoke() = value
}
