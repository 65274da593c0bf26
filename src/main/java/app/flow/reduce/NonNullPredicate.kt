/*
 * Predicate function object that returns true only when its argument is not null.
 */
package app.flow.reduce

object NonNullPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value != null
    }
}
