// Stand-ins for the Zendesk SDK's UI message model enums (zendesk.core.ui.android.internal.model, not served here):
// who sent a message, where it sits in a group of messages, the bubble shape, an action button's width
// and where a tapped link came from.
package zendesk.core.ui.android.internal.model

enum class MessageDirection { INBOUND, OUTBOUND }

enum class MessagePosition { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }

enum class MessageShape { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }

enum class MessageActionSize { COMPACT, TALL, FULL }

enum class MessageSourceType(val value: String) {
    BOT("bot"),
    AGENT("agent"),
    USER("user"),
    UNKNOWN("unknown");

    companion object {
        /** UNKNOWN for a value no entry has. */
        @JvmStatic
        fun findByValue(value: String?): MessageSourceType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
