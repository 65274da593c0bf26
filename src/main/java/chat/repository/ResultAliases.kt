package chat.repository

/** The messaging core's call result under the names its callers use. */
typealias ConversationKitResult<T> = Result2<T>

typealias ChatResult<T> = Result2<T>

/** A listener of the messaging core's events, as the conversation screen names it. */
typealias ChatListener = ChatEventListener

/** The messaging core's events under the name its initializer uses. */
typealias ConversationKitEvent = ChatEvent
