/*
 * Maps a MessagingScreenTarget to a conversation fragment or a conversation list fragment, plus a
 * tag string; both functions branch on the same check, so a tag always pairs with its fragment
 * type.
 */
package messaging.ui.support

import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenTarget

internal fun MessagingScreenTarget.getFragmentTag(): String = if (this is MessagingScreenTarget.ConversationScreen) {
    "ConversationFragment"
} else {
    "ConversationListFragment"
}

/**
 * A ConversationScreen target passes its conversation id, proactive message id, navigation and
 * error flag along, while every other target gets only the credentials.
 */
internal fun MessagingScreenTarget.createFragment(credentials: String): Fragment = if (this is MessagingScreenTarget.ConversationScreen) {
    ConversationFragment.newInstance(credentials, conversationId, proactiveMessageId, messagingScreenNavigation, isError)
} else {
    ConversationListFragment.newInstance(credentials)
}
