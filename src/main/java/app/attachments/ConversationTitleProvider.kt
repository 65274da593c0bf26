package app.attachments

/**
 * The title the messaging screens give a conversation. The screens hand it on as a dependency; nothing calls a
 * member of it yet, so it has none.
 */
class ConversationTitleProvider
