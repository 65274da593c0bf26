/*
 * Zero-argument function that returns its constructor value unchanged each time it is invoked.
 */
package app.flow2

class ValueSupplier(private val v: Any?): () -> Any? {
    override fun invoke(): Any? {

        return v

    }


}
