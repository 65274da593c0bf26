/*
 * Holds a value and returns that same value each time it is invoked.
 */
package app.marathon2

class ValueProvider(private val value: Any?) : () -> Any? {
    override fun invoke() = value
}
