package messaging.ui.support

import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MuIFGFiSzXwLtjPbxSOrZIswFm

/**
 * Uses the same type check as createFragment, so each tag matches the fragment type created for
 * that receiver.
 */
internal fun MuIFGFiSzXwLtjPbxSOrZIswFm.getFragmentTag(): String = if (this is MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS) {
    "ConversationFragment"
} else {
    "ConversationListFragment"
}

internal fun MuIFGFiSzXwLtjPbxSOrZIswFm.createFragment(credentials: String): Fragment = if (this is MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS) {
    ConversationFragment.newInstance(credentials, conversationId, proactiveMessageId, messagingScreenNavigation, isError)
} else {
    // Every other subtype yields the list screen, which takes only the credentials.
    ConversationListFragment.newInstance(credentials)
}
