/*
 * Pairs an identifier with a value; its string form is the value alone.
 */
package additionalfields

data class IdValue(
    val id: String,
    val value: String,
) {

    override fun toString() = value
}
