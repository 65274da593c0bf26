/*
 * Zero-argument function that returns the value it was constructed with on every call.
 */
package app.flow2

class StateSupplier(private val s: Any?): () -> Any? {
    override fun invoke(): Any? {

        return s

    }


}
