/*
 * A function object that returns the same captured value on every call.
 */
package app.marathon2

class ValueSupplier(private val value: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return value
  }
}
