/*
 * Turns any key into the decimal text of its hashCode, as a function value.
 */
package compose.ext

object HashKeyToString : (Any) -> CharSequence {
    override fun invoke(key: Any): CharSequence = key.hashCode().toString()
}
