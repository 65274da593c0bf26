/*
 * Function object that returns the value given at construction on every invocation.
 */
package app.state

class ConstantSupplier<T>(private val value: T) : () -> T {
    override fun invoke(): T {
        return value
    }
}
