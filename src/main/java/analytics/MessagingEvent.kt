package analytics

/**
 * A messaging analytics event. category/action/value name it in the click stream, assetTab is the
 * surface hierarchy (where in the messaging screens it happened).
 */
sealed class MessagingEvent(
    private val category: String,
    private val action: String,
    private val value: String = "",
    private val surfaceHierarchy: String = "",
) {
    fun category(): String = category
    fun action(): String = action
    fun value(): String = value
    fun assetTab(): String = surfaceHierarchy

    /** The messaging screen was opened. */
    data object NavigationStart : MessagingEvent("navigation", "start")

    /** [requestedScreen] was asked for and [screen] is shown; [exitAction] says what leaving it does. */
    data class ScreenChange(val requestedScreen: String, val screen: String, val exitAction: String) :
        MessagingEvent("navigation", "screenChange", exitAction, "$requestedScreen/$screen")

    /** How the user entered the messaging screens. */
    sealed class EntryPoint(value: String) : MessagingEvent("entryPoint", "open", value) {
        data object Proactive : EntryPoint("proactive")
        data object Conversation : EntryPoint("conversation")
        data object Screen : EntryPoint("screen")
    }

    /** Something failed; [reason] says what. */
    data class Failed(private val reason: String) : MessagingEvent("error", "failed") {
        fun reason(): String = reason
    }
}
