/*
 * Models the conversation extension's view as one of four states (Loading, Success, Idle, Error),
 * each carrying the same back stack of strings, url, size, theme and title. Callers holding only
 * the base type use sealedCopy to change any of these values while the concrete state kind stays
 * the same. Moving to a different kind means building that subclass directly.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension

import chat.messages.MessagingTheme

/**
 * Represents state of the view in Conversation Extension.
 */
internal sealed class ConversationViewState(
    open val backStack: List<String>,
    open val url: String,
    open val size: String,
    open val messagingTheme: MessagingTheme,
    open val title: String
) {

    /**
     * Returns a copy of this state of the same kind, with any given values replaced.
     */
    abstract fun sealedCopy(
        backStack: List<String> = this.backStack,
        url: String = this.url,
        size: String = this.size,
        messagingTheme: MessagingTheme = this.messagingTheme,
        title: String = this.title
    ): ConversationViewState

    /**
     * The loading state.
     */
    data class Loading(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : ConversationViewState(backStack, url, size, messagingTheme, title) {
        /**
         * Passes the arguments to the generated copy by position, so they must stay in constructor
         * order. url, size and title are all Strings, so a reordering would silently swap them
         * rather than fail to compile.
         */
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String
        ): ConversationViewState = copy(backStack, url, size, messagingTheme, title)
    }

    /**
     * The state after loading has succeeded.
     */
    data class Success(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : ConversationViewState(backStack, url, size, messagingTheme, title) {
        /**
         * Keeps the Success kind. For example, sealedCopy(title = "X") on a Success gives a
         * Success with title "X" and every other value unchanged.
         */
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String
        ): ConversationViewState = copy(backStack, url, size, messagingTheme, title)
    }

    /**
     * The idle state.
     */
    data class Idle(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : ConversationViewState(backStack, url, size, messagingTheme, title) {
        /**
         * Returns an Idle, so a caller updating only the theme or back stack does not move the
         * view out of its idle state.
         */
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String
        ): ConversationViewState = copy(backStack, url, size, messagingTheme, title)
    }

    /**
     * The state when an error occurred.
     */
    data class Error(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String
    ) : ConversationViewState(backStack, url, size, messagingTheme, title) {
        /**
         * Returns an Error with the replaced values. Any subclass added later needs its own
         * override like this one, because the base method is abstract.
         */
        override fun sealedCopy(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String
        ): ConversationViewState = copy(backStack, url, size, messagingTheme, title)
    }
}
