// Stand-in for the Zendesk Messaging SDK's conversation screen (not served here): the SDK's views for the
// project's conversation view model (from the factory that the project's messaging graph injects): its
// message log, oldest first, and a field with a send button. A help-center link of a message opens the
// article viewer. The public fields are the ones the project's members injector sets (scrambled names as it uses them).
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.conversation.repository.ConversationViewModelFactory
import chat.messages.ChatItem
import guide.repository.ArticleRepository
import kotlinx.coroutines.launch
import lorraRel.MessageContent
import messaging.MessagingScreen
import messaging.notification.config.MessagingSettings
import messaging.notification.config.NotificationConfig
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.messaging.android.internal.LocalMessaging
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.BrisaTorViewerBottomSheetFragment
import zendesk.messaging.android.internal.messagingscreen.ColorStateHelper
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenDependency

class ConversationFragment : Fragment() {

    @JvmField var conversationViewModelFactory: ConversationViewModelFactory? = null
    @JvmField var articleRepository: ArticleRepository? = null
    @JvmField var messagingSettings: MessagingSettings? = null
    @JvmField var AAa1SWLxAk5mhnP44M06B8J3x: NotificationConfig? = null
    @JvmField var LcetdlFC1PwHjdB41: NotificationConfig? = null
    @JvmField var messagingScreenDependency: MessagingScreenDependency? = null
    @JvmField var colorStateHelper: ColorStateHelper? = null
    @JvmField var featureFlagManager: FeatureFlagManager? = null

    private lateinit var messageList: LinearLayout
    private lateinit var input: EditText

    private val viewModel by lazy { ViewModelProvider(this, conversationViewModelFactory!!)[ConversationScreenViewModel::class.java] }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalMessaging.graph(context).conversationScreenFactory.create(requireActivity() as AppCompatActivity, this, arguments).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        messageList = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        input = EditText(context).apply {
            // The hint and the button label are fixed English strings here, while the SDK's screen
            // takes its texts from localized resources.
            hint = "Message"
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val send = Button(context).apply {
            text = "Send"
            setOnClickListener { sendMessage() }
        }
        // This composer has only a text field and a send button, where the SDK's composer can also
        // attach files when the account allows it.
        val composer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input)
            addView(send)
        }
        val scroll = ScrollView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            addView(messageList)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = messagingSettings?.title?.takeIf { it.isNotBlank() } ?: "Support" })
            addView(scroll)
            addView(composer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageLog.collect { showMessages(it) }
        }
    }

    private fun sendMessage() {
        val text = input.text.toString()
        if (text.isBlank()) return
        viewModel.sendMessage(text)
        input.text.clear()
    }

    /**
     * Only messages with text content get a row here. Images, files, carousels and other kinds are
     * skipped, while the SDK's conversation screen draws each of them.
     */
    private fun showMessages(items: List<ChatItem>) {
        messageList.removeAllViews()
        items.forEach { item ->
            val message = when (item) {
                is ChatItem.TextMessageContainer -> item.message
                is ChatItem.MessageContainer -> item.message
                else -> null
            }
            val text = (message?.content as? MessageContent.Text)?.text ?: return@forEach
            messageList.addView(TextView(requireContext()).apply {
                this.text = withLinks(text)
                movementMethod = LinkMovementMethod.getInstance()
            })
        }
    }

    private fun withLinks(text: String): CharSequence {
        val spannable = SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = openLink(url)
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** A help-center article opens in the article viewer, any other link in the browser. */
    private fun openLink(url: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (articleRepository?.isGuideUrl(url) == true) {
                BrisaTorViewerBottomSheetFragment.newInstance(url).show(childFragmentManager, "BrisaTorViewer")
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    companion object {
        /** A conversation screen for [conversationId] (the most recent one when null). */
        @JvmStatic
        fun newInstance(
            credentials: String,
            conversationId: String?,
            proactiveMessageId: Int?,
            screen: MessagingScreen?,
            isError: Boolean,
        ): ConversationFragment = ConversationFragment().apply {
            arguments = bundleOf(
                "CREDENTIALS" to credentials,
                "CONVERSATION_ID" to conversationId,
                "PROACTIVE_MESSAGE_ID" to proactiveMessageId,
                "MESSAGING_SCREEN" to screen,
                "IS_ERROR" to isError,
            )
        }
    }
}
