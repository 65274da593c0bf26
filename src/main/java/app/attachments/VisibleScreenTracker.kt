package app.attachments

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Which conversation the messaging screens show at the moment, if any. */
object VisibleScreenTracker {
    private val visible = MutableStateFlow<String?>(null)

    /** The id of the conversation on screen, or null when none is. */
    val visibleConversationId: StateFlow<String?> = visible.asStateFlow()

    fun setVisibleConversation(conversationId: String?) {
        visible.value = conversationId
    }
}
