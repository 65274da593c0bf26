package app.chat.events

/**
 * Callback that receives a ChatEvent; as a fun interface, a lambda can implement it.
 */
public fun interface ChatEventListener {
    public fun onEvent(event: ChatEvent)
}
