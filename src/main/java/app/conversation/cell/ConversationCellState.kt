package app.conversation.cell

import android.graphics.Color
import androidx.annotation.ColorInt

/** What one row of the conversations list shows, and what a tap on it does. */
data class ConversationCellState(
    val conversationId: String = "",
    val participantName: String = "",
    val lastMessage: String = "",
    val timestamp: String = "",
    val unreadMessages: Int = 0,
    @ColorInt val titleColor: Int = Color.BLACK,
    @ColorInt val messageColor: Int = Color.DKGRAY,
    @ColorInt val timestampColor: Int = Color.GRAY,
    @ColorInt val dividerColor: Int = Color.LTGRAY,
    val onClick: () -> Unit = {},
)
