/*
 * Returns the same captured, possibly null, value on every invocation.
 */
package app.flow2

class ConstantSupplier2<T : Any>(private val value: T?) : () -> T? {
    override fun invoke(): T? = value
}
