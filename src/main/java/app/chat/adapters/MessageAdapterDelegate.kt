/*
 * Binds chat items that carry text or action-required messages into RecyclerView rows. The
 * delegate claims `TextMessageContainer` items, inflates the cell layout and, on each bind, passes
 * its current callback properties to the holder. The holder then draws the avatar, the label, one
 * content bubble, the receipt and the container position, in that order. The bubble is a new
 * `TextCellView` built on every bind. Its colors come from the message direction, the message
 * status and the theme, and its click callbacks lead back to the delegate's listeners. Content
 * that is neither `Text` nor `ActionRequired` gets no bubble, only avatar, label and receipt.
 */
package app.chat.adapters

import adapterdelegate.BaseItemAdapter
import app.attachments.AttachmentListener
import app.attachments.ComposeListHost
import app.attachments.DefaultAttachmentListener
import app.attachments.ImageUrlHandler
import app.resourceids.ResourceIds
import app.ui.extensions.ContextualMenuOption
import chat.messages.ChatItem
import chat.messages.ChatItem.TextMessageContainer
import chat.messages.MessagingTheme
import links.AttachmentSource
import messaging.R
import messaging.ui.support.withAlpha
import model.AuthorSubtype
import model.Message
import model.MessageContent
import model.MessageStatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessageSourceType
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * The callbacks are `var`s that `onBindViewHolder` reads on every bind, so a reassigned listener
 * takes effect on the next bind. `messagingTheme` is different: it is copied into each holder when
 * the holder is created, so a new theme reaches only holders created afterwards.
 */
internal class MessageAdapterDelegate(
    var onFailedMessageClicked: (Message) -> Unit = {},
    var onUriClicked: AttachmentListener = DefaultAttachmentListener,
    var onWebViewUriClicked: ImageUrlHandler = ComposeListHost,
    var messagingTheme: MessagingTheme,
    var onCopyText: (String) -> Unit = {},
    var onSendPostbackMessage: (String, String) -> Unit = { _, _ -> /*noop*/ }
) : BaseItemAdapter<TextMessageContainer, ChatItem, MessageAdapterDelegate.MessageViewHolder>() {

    // Chooses the row by type alone. Position and the surrounding list are ignored, so every
    // `TextMessageContainer` is drawn here whatever its content type.
    override fun isForViewType(item: ChatItem, items: List<ChatItem>, position: Int) =
        item is TextMessageContainer

    override fun onCreateViewHolder(parent: ViewGroup): MessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view is inflated with `attachToRoot = false` because RecyclerView attaches row views
        // itself. The holder's `findViewById` lookups expect the ids in this layout.
        val view = layoutInflater.inflate(R.layout.zui_cell_message, parent, false)
        return MessageViewHolder(view, messagingTheme)
    }

    override fun onBindViewHolder(
        item: TextMessageContainer,
        holder: MessageViewHolder,
        payloads: List<Any>
    ) {
        // `payloads` is ignored, so a partial update still rebuilds the whole row, including a new
        // bubble view.
        holder.bind(item, onFailedMessageClicked, onUriClicked, onWebViewUriClicked, onCopyText, onSendPostbackMessage)
    }

    internal class MessageViewHolder(
        itemView: View,
        private val messagingTheme: MessagingTheme
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * These four lookups run once per holder and are reused across recycles. The non-null
         * types mean a layout without one of these ids fails when the holder is constructed.
         */
        private val textView: TextView = itemView.findViewById(R.id.message_label)
        private val avatarView: AvatarImageView = itemView.findViewById(R.id.message_avatar)
        private val contentContainer: LinearLayout = itemView.findViewById(R.id.message_content_container)
        private val receiptView: MessageReceiptView = itemView.findViewById(R.id.message_receipt)

        fun bind(
            item: TextMessageContainer,
            onFailedMessageClicked: (Message) -> Unit,
            onUriClicked: AttachmentListener,
            onWebViewUriClicked: ImageUrlHandler,
            onCopyText: (String) -> Unit,
            onSendPostbackMessage: (String, String) -> Unit
        ) {

            // Render avatar
            MessageCellRenderer.renderAvatar(
                imageView = avatarView,
                url = item.avatarUrl,
                messageContent = item.message.content,
                size = item.size,
                messageDirection = item.direction,
                messagingTheme = messagingTheme
            )

            // Render Label
            MessageCellRenderer.renderLabel(
                textView = textView,
                label = item.label,
                messageContent = item.message.content,
                messagingTheme = messagingTheme
            )

            // Add message bubble
            contentContainer.apply {
                // Holders are recycled, so the bubble from the previous bind must be removed
                // first. Without this step, bubbles from earlier messages would pile up in the
                // same row.
                removeAllViews()

                // Picks the bubble by content type. Any other content yields null, which leaves
                // the container empty after the clear above.
                val content: View? = when (item.message.content) {
                    is MessageContent.Text -> {
                        createTextCell(
                            item = item,
                            parentView = this,
                            inboundMessageColor = messagingTheme.inboundMessageColor,
                            inboundMessageTextColor = messagingTheme.onBusinessMessageColor,
                            outboundMessageColor = messagingTheme.messageColor,
                            outboundMessageTextColor = messagingTheme.onMessageColor,
                            actionColor = messagingTheme.actionColor,
                            actionTextColor = messagingTheme.onActionColor,
                            disabledColor = messagingTheme.disabledColor,
                            disabledTextColor = messagingTheme.onBackgroundColor,
                            errorColor = messagingTheme.errorColor,
                            errorTextColor = messagingTheme.errorTextColor,
                            aiDisclaimerTextColor = messagingTheme.onBusinessMessageColor,
                            aiDisclaimerImageColor = messagingTheme.onBusinessMessageColor,
                            aiDisclaimerBorderColor = messagingTheme.onBusinessMessageColor,
                            codeBlockTextColor = messagingTheme.onCardColor,
                            codeBlockBackgroundColor = messagingTheme.cardColor,
                            // Resolves the click handler without invoking it
                            onMessageContainerClicked = { resolveFailedClickHandler(item, onFailedMessageClicked) },
                            onFailedMessageClicked = onFailedMessageClicked,
                            onMessageTextClicked = { url -> onTextLinkClicked(onUriClicked, item, url) },
                            onCopyTextMenuItemClicked = { onCopyText(it) },
                            uriHandler = onUriClicked,
                            onSendPostbackMessage = onSendPostbackMessage,
                            onWebViewMessage = { url, messageActionSize, label, messageSourceType ->
                                onWebViewLinkClicked(
                                    onWebViewUriClicked = onWebViewUriClicked,
                                    uri = url,
                                    actionSize = messageActionSize,
                                    name = label,
                                    messageSourceType = messageSourceType)
                            }
                            )
                    }
                    is MessageContent.ActionRequired -> {
                        // Shows fixed localized text, using the theme's error text color as the
                        // text color and the error color as the tinted background. No click or
                        // link handlers are attached.
                        createActionTextCell(item, this, messagingTheme.errorTextColor, messagingTheme.errorColor)
                    }
                    else -> null
                }

                // Now add
                content?.let {
                    // Layout parameters are applied based on content and direction before the view
                    // is added to this container.
                    MessageCellRenderer.layoutContent(it, item.message.content, item.direction, this)
                    addView(it)
                }
            }

            // Render receipt
            MessageCellRenderer.renderReceipt(
                receiptView = receiptView,
                receipt = item.receipt,
                messageDirection = item.direction,
                status = item.status,
                showAvatars = item.message.content is MessageContent.Text ||
                    item.message.content is MessageContent.ActionList ||
                    item.message.content is MessageContent.ButtonList ||
                    item.message.content is MessageContent.FailedMessageContent ||
                    item.message.content is MessageContent.ActionRequired ||
                    item.message.status is MessageStatus.Failed,
                isActionRequired = item.message.content is MessageContent.ActionRequired,
                content = item.message.content,
                messagingTheme = messagingTheme
            )

            // Runs last, after the children are in place, and receives the item's `position`
            // value.
            MessageCellRenderer.renderMessageContainer(itemView, item.position)
        }

        /**************************  MEMBER FUNCTIONS ***************************/

        private fun onTextLinkClicked(
            onUriClicked: AttachmentListener,
            item: TextMessageContainer,
            url: String
        ) {
            // The cast is safe only because this is reached from the bubble built in the `Text`
            // branch. It reports a `TEXT` source with the flag set to false. The message source
            // type is looked up from the raw value of the text's `uriSource`.
            onUriClicked.onAttachment(
                url,
                AttachmentSource.TEXT,
                false,
                MessageSourceType.findByValue((item.message.content as MessageContent.Text).uriSource.value)
            )
        }

        /**
         * A tap on text forwards the tapped string, unless the item's status is `Failed`. In that
         * case the whole message goes to the failed-message callback instead, so a failed bubble
         * does not open its links.
         */
        private fun handleTextClick(
            item: TextMessageContainer,
            onMessageTextClicked: (String) -> Unit,
            onFailedMessageClicked: (Message) -> Unit,
            label: String
        ) {
            if (item.status !is MessageStatus.Failed) {
                onMessageTextClicked(label)
            } else {
                onFailedMessageClicked(item.message)
            }
        }

        /**
         * The source comes in as a string. If `AttachmentSource.findByValue` finds no match, it
         * returns null and the click is dropped without calling the handler.
         */
        private fun handleUriClick(
            source: String,
            uriHandler: AttachmentListener,
            uri: String,
            messageSourceType: MessageSourceType
        ) {
            AttachmentSource.findByValue(source)?.let {
                uriHandler.onAttachment(uri, it, false, messageSourceType)
            }
        }

        /**
         * Only two statuses react to a cell tap. `Failed` goes to the failed handler and
         * `Delivered` goes to the container handler. `Pending`, `Sent` and `Rejected` taps do
         * nothing here.
         */
        private fun onTextActionClicked(
            item: TextMessageContainer,
            onFailedMessageClicked: (Message) -> Unit,
            onMessageContainerClicked: (Message) -> Unit
        ) {
            if (item.status is MessageStatus.Failed) {
                onFailedMessageClicked(item.message)
            } else if (item.status is MessageStatus.Delivered) {
                onMessageContainerClicked(item.message)
            }
        }

        private fun onUriLinkClicked(
            uriHandler: AttachmentListener,
            uri: String,
            source: String,
            messageSourceType: MessageSourceType
        ) {
            handleUriClick(source, uriHandler, uri, messageSourceType)
        }

        /**
         * Always reports `WEBVIEW_MESSAGE_ACTION` as the source, whatever source string the cell
         * supplied. The URL, action size and message source type are passed through unchanged.
         */
        private fun onWebViewLinkClicked(
            onWebViewUriClicked: ImageUrlHandler,
            uri: String,
            actionSize: MessageActionSize,
            name: String,
            messageSourceType: MessageSourceType)
        {
            onWebViewUriClicked.showImage(uri, actionSize, AttachmentSource.WEBVIEW_MESSAGE_ACTION, messageSourceType)
        }

        /**
         * Every color is passed in explicitly rather than read from the holder's theme, so the
         * caller decides which theme slot fills each role.
         */
        private fun createTextCell(
            item: TextMessageContainer,
            parentView: ViewGroup,
            inboundMessageColor: Int,
            inboundMessageTextColor: Int,
            outboundMessageColor: Int,
            outboundMessageTextColor: Int,
            actionColor: Int,
            actionTextColor: Int,
            disabledColor: Int,
            disabledTextColor: Int,
            errorColor: Int,
            errorTextColor: Int,
            aiDisclaimerTextColor: Int,
            aiDisclaimerImageColor: Int,
            aiDisclaimerBorderColor: Int,
            codeBlockTextColor: Int,
            codeBlockBackgroundColor: Int,
            onMessageContainerClicked: (Message) -> Unit,
            onFailedMessageClicked: (Message) -> Unit,
            onMessageTextClicked: (String) -> Unit,
            onCopyTextMenuItemClicked: (String) -> Unit,
            uriHandler: AttachmentListener,
            onSendPostbackMessage: (String, String) -> Unit,
            onWebViewMessage: (String, MessageActionSize, String, MessageSourceType) -> Unit
        ): View {
            val context = parentView.context
            val textCellView = TextCellView(context)
            // `render` takes a transform from the current rendering to a new one. The builder
            // below replaces the state and wires the cell tap, text tap, URI, web-view, copy-menu
            // and postback callbacks, each closing over this `item`.
            textCellView.render { textCellRendering ->
                textCellRendering.toBuilder()
                    .state { state ->
                        val textContent = item.message.content as? MessageContent.Text
                        // The content is read with a safe cast, so any non-text content gives
                        // empty text and a null `formattedText` rather than throwing.
                        val messageText = textContent?.text ?: ""
                        val formattedText = (item.message.content as? MessageContent.Text)?.formattedText
                        // The AI flag comes from the author's subtypes, not from the content, and
                        // switches on the disclaimer whose three colors are set below.
                        val isAiGenerated = item.message.author.subtypes.contains(AuthorSubtype.AI)
                        // Direction is checked before status. An inbound message always uses the
                        // inbound text color, and only an outbound `Failed` message gets
                        // `errorTextColor`.
                        val textColor = when {
                            item.direction == MessageDirection.INBOUND -> inboundMessageTextColor
                            item.status is MessageStatus.Failed -> errorTextColor
                            else -> outboundMessageTextColor
                        }
                        // Inbound bubbles ignore status. Outbound example: a `Pending` message
                        // gets the outbound color at 0.66 alpha, a `Sent` or `Delivered` message
                        // gets it at full strength, and a `Failed` or `Rejected` message gets
                        // `errorColor`.
                        val backgroundColor = if (item.direction == MessageDirection.INBOUND) {
                            inboundMessageColor
                        } else {
                            // This `when` is used as an expression with no `else`, so it compiles
                            // only while it covers every `MessageStatus` subtype. Adding a new
                            // status means adding a branch here.
                            when (item.status) {
                                is MessageStatus.Pending -> withAlpha(outboundMessageColor, 0.66f)
                                is MessageStatus.Delivered, is MessageStatus.Sent -> outboundMessageColor
                                is MessageStatus.Failed, is MessageStatus.Rejected -> errorColor
                            }
                        }
                        // `copy` keeps every state field not named here from the incoming
                        // rendering state. `actions` and `menuOptions` are rebuilt from the
                        // content and the cell's context on each render.
                        state.copy(
                            messageText = messageText,
                            formattedText = formattedText,
                            actions = MessageCellRenderer.actionsFor(item.message.content, textCellView.context),
                            menuOptions = buildActions(textCellView.context),
                            isAiGenerated = isAiGenerated,
                            aiDisclaimerTextColor = aiDisclaimerTextColor,
                            aiDisclaimerImageColor = aiDisclaimerImageColor,
                            aiDisclaimerBorderColor = aiDisclaimerBorderColor,
                            textColor = textColor,
                            backgroundColor = backgroundColor,
                            backgroundDrawable = MessageCellRenderer.cellBackground(item.shape, item.direction),
                            actionColor = actionColor,
                            actionTextColor = actionTextColor,
                            disabledColor = disabledColor,
                            disabledTextColor = disabledTextColor,
                            codeBlockTextColor = codeBlockTextColor,
                            codeBlockBackgroundColor = codeBlockBackgroundColor
                        )
                    }
                    .onCellClicked { onTextActionClicked(item, onFailedMessageClicked, onMessageContainerClicked) }
                    .onCellTextClicked { handleTextClick(item, onMessageTextClicked, onFailedMessageClicked, it) }
                    .onUriClicked { uri, source, messageSourceType ->
                        onUriLinkClicked(uriHandler, uri, source, messageSourceType)
                    }
                    .onWebViewUriClicked { url, messageActionSize, source, messageSourceType ->
                        onWebViewMessage(url, messageActionSize, source, messageSourceType)
                    }
                    .onCopyTextMenuItemClicked { onCopyTextMenuItemClicked(it) }
                    .onSendPostbackMessage { actionId, text -> onSendPostbackMessage(actionId, text) }
                    .build()
            }
            // Returns the cell unattached. The caller lays it out and adds it to the container.
            return textCellView
        }

        /**
         * Only text, text color, background color and shape are set. `withAlpha` is called with
         * its default alpha, unlike the explicit 0.66 used for pending text bubbles.
         */
        private fun createActionTextCell(
            item: TextMessageContainer,
            parentView: ViewGroup,
            outboundMessageTextColor: Int,
            dangerColor: Int
        ): View {
            val context = parentView.context
            // A new cell is built on every bind, as in `createTextCell`, so nothing from a
            // previous bind carries over.
            val textCellView = TextCellView(context)
            textCellView.render { textCellRendering ->
                textCellRendering.toBuilder()
                    .state { state ->
                        state.copy(
                            messageText = textCellView.context.getString(R.string.message_action_required),
                            textColor = outboundMessageTextColor,
                            backgroundColor = withAlpha(dangerColor),
                            backgroundDrawable = MessageCellRenderer.cellBackground(item.shape, item.direction)
                        )
                    }
                    .build()
            }
            return textCellView
        }

        /**
         * Returns a handler without calling it. That handler is `onFailedMessageClicked` when
         * `item.message.status` is `Failed`, and otherwise a lambda that ignores its message. This
         * checks the message's own status, while the click handlers above check `item.status`.
         */
        private fun resolveFailedClickHandler(
            item: TextMessageContainer,
            onFailedMessageClicked: (Message) -> Unit
        ) = if (item.message.status is MessageStatus.Failed) onFailedMessageClicked else { _: Message -> }

        /**
         * A new list is built per call, holding one copy option with the copy icon and a localized
         * label. Which action runs on selection is decided by the cell through
         * `onCopyTextMenuItemClicked`, not by this option.
         */
        private fun buildActions(context: Context): List<ContextualMenuOption> {
            val result = mutableListOf<ContextualMenuOption>()
            result.add(
                ContextualMenuOption(
                    ResourceIds.ic_copy,
                    context.getString(R.string.pd_copy_message_action_label)
                )
            )
            return result
        }
    }
}
