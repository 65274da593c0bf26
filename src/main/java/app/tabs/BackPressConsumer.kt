/*
 * Lets an implementer report whether it handled a back press.
 */
package app.tabs

fun interface BackPressConsumer {
    fun consumeBackPress(): Boolean
}
