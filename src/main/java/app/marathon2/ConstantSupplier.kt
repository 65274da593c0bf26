/*
 * Wraps a fixed value as a function that returns it on every call.
 */
package app.marathon2

class ConstantSupplier(private val value: Any?):()-> Any? {
    override fun invoke(): Any? =value
}
