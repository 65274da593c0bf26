/*
 * Returns the value given at construction on every call, unchanged.
 */
package app.calendar2

internal class ValueProvider(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
