package app.chat.effects

import chat.repository.ChatEvent

// Collects the chat events added inside the builder block.
private fun buildItemList(block: ListBuilder.() -> Unit): List<ChatEvent> =
    ListBuilder(block).build()
