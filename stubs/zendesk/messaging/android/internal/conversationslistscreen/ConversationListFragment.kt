// Stand-in for the Zendesk Messaging SDK's conversations list (not served here): the device keeps one
// conversation, so the list shows that one and opens it on a tap. The public fields are the ones the
// project's injector sets (scrambled names as it uses them).
package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.conversations2.MessagingViewModelFactory
import messaging.notification.config.MessagingSettings
import messaging.notification.config.NotificationConfig
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.messaging.android.internal.LocalConversation
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenDependency

class ConversationListFragment : Fragment() {

    @JvmField internal var messagingViewModelFactory: MessagingViewModelFactory? = null
    @JvmField var featureFlagManager: FeatureFlagManager? = null
    @JvmField var AAa1SWLxAk5mhnP44M06B8J3x: NotificationConfig? = null
    @JvmField var LcetdlFC1PwHjdB41: NotificationConfig? = null
    @JvmField var messagingSettings: MessagingSettings? = null
    @JvmField var messagingScreenDependency: MessagingScreenDependency? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val last = LocalConversation.messages.value.lastOrNull()
            text = if (last == null) "No conversations" else "Conversation"
            setOnClickListener {
                val credentials = arguments?.getString("CREDENTIALS").orEmpty()
                parentFragmentManager.beginTransaction()
                    .replace(
                        (view?.parent as? ViewGroup)?.id ?: return@setOnClickListener,
                        ConversationFragment.newInstance(credentials, LocalConversation.CONVERSATION_ID, null, null, false),
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(credentials: String): ConversationListFragment =
            ConversationListFragment().apply { arguments = bundleOf("CREDENTIALS" to credentials) }
    }
}
