package app.error3

/**
 * What goes wrong with the support chat: a channel key without settings, or a call made while the
 * messaging SDK is not initialised (the stand-in services answer with these).
 */
sealed class ErrorInfo(override val message: String, cause: Throwable? = null) : Throwable(message, cause) {

    /** The channel key does not decode to a settings URL. */
    object Missing : ErrorInfo("Invalid channel key: it holds no settings URL")

    /** Messaging is not initialised, so the chat cannot do what was asked. */
    object ChatFailure : ErrorInfo("Messaging is not initialized") {
        override val cause: Throwable = IllegalStateException(message)
    }

    object FieldReporterError : ErrorInfo("Conversation fields cannot be set: messaging is not initialized")

    object ContextReporterError : ErrorInfo("Conversation context cannot be set: messaging is not initialized")

    /** Any other failure of the messaging SDK. */
    class Exception(cause: Throwable) : ErrorInfo(cause.message ?: "Messaging failed", cause)
}
