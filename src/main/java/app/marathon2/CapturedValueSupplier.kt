/*
 * Wraps one captured value as a function that returns it on every call.
 */
package app.marathon2

internal class CapturedValueSupplier(
    private val savedHolder: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return savedHolder
    }
}
