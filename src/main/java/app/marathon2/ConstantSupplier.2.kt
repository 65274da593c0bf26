/*
 * Returns the same captured value, possibly null, on every invocation.
 */
package app.marathon2

class ConstantSupplier(private val constant: Any?) : Function0<Any?> {

    override fun invoke(): Any? = constant
}
