package zendesk.messaging.android.internal.conversationscreen

/** The message log mapper under the name the conversation screen module uses. */
internal typealias V8JQusolPu2Z6e4 = MessageLogEntryMapper
