/*
 * Wraps one fixed value as a function that returns it on each call.
 */
package app.marathon2

class ConstantValueProvider(private val value: Any?) : () -> Any? {
    override fun invoke() = value
}
