package app.chat.effects

import chat.repository.ChatEvent

/** Collects the events that one effect produces, in the order they are added. */
internal class ListBuilder(private val block: ListBuilder.() -> Unit = {}) {

    private val events = mutableListOf<ChatEvent>()

    fun add(event: ChatEvent) {
        events += event
    }

    fun addIfNotNull(event: ChatEvent?) {
        event?.let(::add)
    }

    /** Runs the block given at construction, then returns what was added. */
    fun build(): List<ChatEvent> {
        block()
        return events.toList()
    }
}
