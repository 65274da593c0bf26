/*
 * Single-method callback for ChatEvents, so a Kotlin lambda can implement it.
 */
package chat.repository

fun interface ChatEventListener {
    fun onEvent(conversationKitEvent: ChatEvent)
}
