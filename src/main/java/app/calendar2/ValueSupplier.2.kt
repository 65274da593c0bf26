/*
 * Function object that returns the same constructor value, possibly null, on every call.
 */
package app.calendar2

class ValueSupplier(
  private val value: Any?,
) : () -> Any? {

  override fun invoke(): Any? = value
}
