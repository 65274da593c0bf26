/*
 * Renders chat messages whose content is a file or a file upload as one delegate of a
 * BaseItemAdapter. The delegate claims every ChatItem.FileMessageContainer, inflates
 * Layouts.fileMessage into a FileAttachmentViewHolder and, on each bind, passes the item and the
 * current click callbacks to the holder. The holder draws the label, avatar, content, receipt and
 * position in that order, mostly through InviteFriendRepository. It rebuilds the content view on
 * every bind: first it picks text and background colors from direction and status, then it builds
 * a FileView or UploadView through toBuilder, state, onClick and build. Which callback a click
 * reaches depends on the item status.
 */
package app.chat.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentListener
import attachments.Attachments
import colors.withAlpha
import adapterdelegate.BaseItemAdapter
import files.CashierCouponsRepository
import files.ConnectionManager
import files.FileView
import imagecell.ImageCellRendering
import imagecell.ImageState
import imagecell.UploadView
import links.ProfileRepository
import listeners.emptyClickListener
import listeners.emptyListener
import chat.messages.ChatItem
import chat.messages.MessagingTheme
import res.Layouts
import res.ViewIds
import lorraRel.FG5uVlLt2XP9NNgGtODRyItJm
import lorraRel.iTtoKrcPnnU8Fq9HaGcT2qbD
import zendesk.conversationkit.android.model.MessageContent
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessageSourceType
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * The three callbacks are vars that are read only when a holder is bound, so replacing one takes
 * effect on the next bind. messagingTheme is handed to each holder when the holder is created, so
 * a new theme reaches only holders created after the change.
 */
class FileAttachmentDelegate(
    var onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit = emptyListener(),
    var onUriClicked: AttachmentListener = Attachments,
    var onFileAttachmentClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit = emptyClickListener(),
    var messagingTheme: MessagingTheme
) : BaseItemAdapter<ChatItem.FileMessageContainer, ChatItem, FileAttachmentDelegate.FileAttachmentViewHolder>() {

    /**
     * Matches on the item type alone; position and the surrounding list are not consulted.
     */
    override fun isForViewType(item: ChatItem, items: List<ChatItem>, position: Int) = item is ChatItem.FileMessageContainer

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        FileAttachmentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(Layouts.fileMessage, parent, false), messagingTheme
        )

    /**
     * Payloads are ignored, so a partial rebind redraws the whole item just like a full one.
     */
    override fun onBindViewHolder(item: ChatItem.FileMessageContainer, holder: FileAttachmentViewHolder, payloads: List<Any>) = holder.bind(item, onFailedMessageClicked, onUriClicked, onFileAttachmentClicked)

    class FileAttachmentViewHolder(itemView: View, private val messagingTheme: MessagingTheme) : RecyclerView.ViewHolder(itemView) {
        // The views are looked up once per holder. Each ID must exist in Layouts.fileMessage, or
        // assigning a null to these non-null properties fails while the holder is being built.
        private val labelView: TextView = itemView.findViewById(ViewIds.messageLabel)
        private val avatarView: AvatarImageView = itemView.findViewById(ViewIds.messageAvatar)
        private val contentContainer: LinearLayout = itemView.findViewById(ViewIds.messageContainer)
        private val receiptView: MessageReceiptView = itemView.findViewById(ViewIds.messageReceipt)

        fun bind(item: ChatItem.FileMessageContainer, onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit, onUriClicked: AttachmentListener, onFileAttachmentClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit) {
            // Lets the label, avatar, receipt and position helpers be called without qualifying
            // InviteFriendRepository.
            with(InviteFriendRepository) {
                renderLabel(labelView, item.label, item.message.u2evYiD8NwCox1eB(), messagingTheme)
                renderAvatar(avatarView, item.avatarUrl, item.message.u2evYiD8NwCox1eB(), item.size, item.direction, messagingTheme)
                bindContent(item, onFailedMessageClicked, onUriClicked, onFileAttachmentClicked)
                // The first flag is true when the content is File, FileUpload or
                // EXYIxBJ7Qk2YhMoqh, or when hq0Nlf9HXAmu3OKsXAwLGS4f() is QqttSpLccyLVaZ5,
                // ysK3yrfLhzipylgT64PGjTOB829z9 or MuIFGFiSzXwLtjPbxSOrZIswFm. The second flag is
                // true only for EXYIxBJ7Qk2YhMoqh content.
                renderReceipt(receiptView, item.receipt, item.direction, item.status, item.message.u2evYiD8NwCox1eB() is MessageContent.File || item.message.u2evYiD8NwCox1eB() is MessageContent.FileUpload || item.message.u2evYiD8NwCox1eB() is MessageContent.EXYIxBJ7Qk2YhMoqh || item.message.hq0Nlf9HXAmu3OKsXAwLGS4f() is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5 || item.message.hq0Nlf9HXAmu3OKsXAwLGS4f() is iTtoKrcPnnU8Fq9HaGcT2qbD.ysK3yrfLhzipylgT64PGjTOB829z9 || item.message.hq0Nlf9HXAmu3OKsXAwLGS4f() is iTtoKrcPnnU8Fq9HaGcT2qbD.MuIFGFiSzXwLtjPbxSOrZIswFm, item.message.u2evYiD8NwCox1eB() is MessageContent.EXYIxBJ7Qk2YhMoqh, item.message.u2evYiD8NwCox1eB(), messagingTheme)
                // Applied last and to the whole itemView rather than to the content container.
                applyPosition(itemView, item.position)
            }
        }

        private fun bindContent(item: ChatItem.FileMessageContainer, onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit, onUriClicked: AttachmentListener, onFileAttachmentClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit) {
            // Holders are recycled, so the content views from the previous item must be removed
            // before new ones are added. Otherwise they would pile up in the container.
            contentContainer.removeAllViews()
            // The theme's actionColor serves as the inbound text color, onErrorColor as the danger
            // color and onPrimaryColor as the outbound color.
            val textAndIconColor = item.resolveTextColor(
                messagingTheme.actionColor,
                messagingTheme.onErrorColor, messagingTheme.onPrimaryColor
            )
            // The danger color arrives here already faded by withAlpha. Both inbound and outbound
            // danger backgrounds therefore use the faded value.
            val backgroundColor = resolveBackgroundColor(
                item,
                messagingTheme.inboundMessageColor,
                messagingTheme.messageColor, withAlpha(messagingTheme.dangerColor)
            )
            // Content that is neither File nor FileUpload returns early and leaves the container
            // empty, because it was cleared above.
            val contentView = when (val content = item.message.u2evYiD8NwCox1eB()) {
                is MessageContent.File -> createFileView(content, item, contentContainer, textAndIconColor, backgroundColor) { onFileAttachmentClicked(item.message) }
                is MessageContent.FileUpload -> {
                    // Uploads flagged by K1WvNSHGB0cI() are shown as an image cell, the rest as a file view
                    val view = if (content.K1WvNSHGB0cI()) {
                        // Here the caller's onFailedMessageClicked is passed unchanged.
                        // onUploadClick decides by item.status alone whether to call it.
                        createUploadErrorView(content, item, contentContainer, onFailedMessageClicked, onUriClicked, textAndIconColor, backgroundColor, messagingTheme.onErrorColor)
                    } else {
                        // The upload file view instead gets the listener chosen by
                        // failedClickListener, which depends on hq0Nlf9HXAmu3OKsXAwLGS4f().
                        createUploadView(content, item, contentContainer, textAndIconColor, backgroundColor, failedClickListener(item, onFailedMessageClicked))
                    }
                    view
                }

                else -> return
            }
            // Alignment is set from the content type and direction before the view joins the
            // container.
            InviteFriendRepository.alignContentView(contentView, item.message.u2evYiD8NwCox1eB(), item.direction, contentContainer)
            contentContainer.addView(contentView)
        }

        // Example traces: inbound with any status except MuIFGFiSzXwLtjPbxSOrZIswFm gives the
        // inbound color, and inbound with that status falls through to danger. Outbound with
        // O6OypAMjaiDP8M0B43mRP1QZtFJs gives the full outbound color. Outbound with
        // VZA7N37yHAlosolj2ie or ysK3yrfLhzipylgT64PGjTOB829z9 gives withAlpha(outbound).
        // QqttSpLccyLVaZ5 or MuIFGFiSzXwLtjPbxSOrZIswFm gives danger.
        private fun ChatItem.FileMessageContainer.resolveTextColor(inboundMessageTextColor: Int, dangerTextColor: Int, outboundMessageTextColor: Int): Int {
            if (direction == MessageDirection.INBOUND) {
                if (status !is iTtoKrcPnnU8Fq9HaGcT2qbD.MuIFGFiSzXwLtjPbxSOrZIswFm) {
                    return inboundMessageTextColor
                }
            } else if (direction == MessageDirection.OUTBOUND && status is iTtoKrcPnnU8Fq9HaGcT2qbD.O6OypAMjaiDP8M0B43mRP1QZtFJs) {
                return outboundMessageTextColor
            } else if (status !is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5 && status !is iTtoKrcPnnU8Fq9HaGcT2qbD.MuIFGFiSzXwLtjPbxSOrZIswFm) {
                return withAlpha(outboundMessageTextColor)
            }
            return dangerTextColor
        }

        // Outbound example: ysK3yrfLhzipylgT64PGjTOB829z9 gets the full outbound background but
        // faded text from resolveTextColor. The inner when has no else, so Kotlin requires the
        // five listed status types to cover every value of item.status.
        private fun resolveBackgroundColor(item: ChatItem.FileMessageContainer, inboundMessageColor: Int, outboundMessageColor: Int, dangerColor: Int) = when {
            item.direction == MessageDirection.INBOUND -> {
                when (item.status) {
                    is iTtoKrcPnnU8Fq9HaGcT2qbD.MuIFGFiSzXwLtjPbxSOrZIswFm -> dangerColor
                    else -> inboundMessageColor
                }
            }

            else -> {
                when (item.status) {
                    is iTtoKrcPnnU8Fq9HaGcT2qbD.VZA7N37yHAlosolj2ie -> withAlpha(outboundMessageColor)
                    is iTtoKrcPnnU8Fq9HaGcT2qbD.O6OypAMjaiDP8M0B43mRP1QZtFJs, is iTtoKrcPnnU8Fq9HaGcT2qbD.ysK3yrfLhzipylgT64PGjTOB829z9 -> outboundMessageColor
                    is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5, is iTtoKrcPnnU8Fq9HaGcT2qbD.MuIFGFiSzXwLtjPbxSOrZIswFm -> dangerColor
                }
            }
        }

        // The caller's onFileClicked ignores the String it receives and reports item.message to
        // onFileAttachmentClicked instead.
        private fun createFileView(content: MessageContent.File, item: ChatItem.FileMessageContainer, parent: ViewGroup, textAndIconColor: Int, backgroundColor: Int, onFileClicked: (String) -> Unit): View {
            val fileView = FileView(parent.context)
            fileView.render {
                it.renderFile(content, textAndIconColor, backgroundColor, item, onFileClicked)
            }
            return fileView
        }

        // Keeps the existing rendering and replaces only its state and its click handler.
        private fun CashierCouponsRepository.renderFile(fileContent: MessageContent.File, textAndIconColor: Int, backgroundColor: Int, item: ChatItem.FileMessageContainer, onFileClicked: (String) -> Unit): CashierCouponsRepository = toBuilder()
            .state {
                applyFileState(fileContent, textAndIconColor, backgroundColor, item, it)
            }
            .onClick {
                onImageClick(item, onFileClicked, fileContent)
            }
            .build()

        // Clicks pass through only for O6OypAMjaiDP8M0B43mRP1QZtFJs or MuIFGFiSzXwLtjPbxSOrZIswFm.
        // Any other status, pending or QqttSpLccyLVaZ5 for example, makes the click do nothing.
        private fun onImageClick(item: ChatItem.FileMessageContainer, onFileClicked: (String) -> Unit, fileContent: MessageContent.File) {
            if (item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.O6OypAMjaiDP8M0B43mRP1QZtFJs || item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.MuIFGFiSzXwLtjPbxSOrZIswFm) {
                onFileClicked(fileContent.kRgpzNGkXRL())
            }
        }

        // copy is called with positional arguments, so their order must match ConnectionManager's
        // constructor. The text and the icon both receive textAndIconColor.
        private fun applyFileState(
            fileContent: MessageContent.File,
            textAndIconColor: Int,
            backgroundColor: Int,
            item: ChatItem.FileMessageContainer,
            it: ConnectionManager,
        ) = it.copy(
            fileContent.MY0RtTdBRtw3qTw(),
            fileContent.MV9l3Rc2Ku6TrNYHGEvyfEJ(),
            textAndIconColor,
            textAndIconColor,
            backgroundColor,
            InviteFriendRepository.fileShape(item.shape, item.direction)
        )

        // Builds an UploadView whose image-cell rendering is set by bindImageCell; the view is
        // returned unattached so the caller can align and add it.
        private fun createUploadErrorView(content: MessageContent.FileUpload, item: ChatItem.FileMessageContainer, parent: ViewGroup, onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit, onUriClicked: AttachmentListener, textAndIconColor: Int, backgroundColor: Int, onErrorColor: Int): View {
            val uploadView = UploadView(parent.context)
            uploadView.render {
                bindImageCell(content, item, textAndIconColor, onErrorColor, backgroundColor, onFailedMessageClicked, onUriClicked, it)
            }
            return uploadView
        }

        // The click handler receives a String from the rendering, which is forwarded to
        // onUploadClick.
        private fun bindImageCell(
            content: MessageContent.FileUpload,
            item: ChatItem.FileMessageContainer,
            textAndIconColor: Int,
            onErrorColor: Int,
            backgroundColor: Int,
            onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit,
            onUriClicked: AttachmentListener,
            rendering: ImageCellRendering,
        ): ImageCellRendering = rendering.toBuilder()
            .state { state ->
                buildImageState(
                    content,
                    item,
                    textAndIconColor,
                    onErrorColor,
                    backgroundColor,
                    state
                )
            }
            .onClick { onUploadClick(item, onFailedMessageClicked, onUriClicked, content, it) }
            .build()

        // uri and localUri are both parsed from the same I302DbKl8a4hA3() string. failed is set
        // for QqttSpLccyLVaZ5 and pending for VZA7N37yHAlosolj2ie. The error text and the error
        // icon share onErrorColor.
        private fun buildImageState(
            content: MessageContent.FileUpload,
            item: ChatItem.FileMessageContainer,
            textAndIconColor: Int,
            onErrorColor: Int,
            backgroundColor: Int,
            state: ImageState,
        ) = state.copy(
            uri = Uri.parse(content.I302DbKl8a4hA3()),
            localUri = Uri.parse(content.I302DbKl8a4hA3()),
            mimeType = content.MY0RtTdBRtw3qTw(),
            failed = item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5,
            pending = item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.VZA7N37yHAlosolj2ie,
            textColor = textAndIconColor,
            errorTextColor = onErrorColor,
            errorIconColor = onErrorColor,
            backgroundColor = backgroundColor,
            shape = InviteFriendRepository.imageShape(item.shape, item.direction),
        )

        // QqttSpLccyLVaZ5 reports the message as failed. O6OypAMjaiDP8M0B43mRP1QZtFJs opens
        // I302DbKl8a4hA3() as ProfileRepository.IMAGE, with the source type looked up from
        // kRgpzNGkXRL().value. Every other status ignores the click.
        private fun onUploadClick(item: ChatItem.FileMessageContainer, onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit, onUriClicked: AttachmentListener, content: MessageContent.FileUpload, it: String) {
            if (item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5) {
                onFailedMessageClicked(item.message)
            } else if (item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.O6OypAMjaiDP8M0B43mRP1QZtFJs) {
                onUriClicked.handleUri(content.I302DbKl8a4hA3(), ProfileRepository.IMAGE, false, MessageSourceType.findByValue(content.kRgpzNGkXRL().value))
            }
        }

        // Used for uploads where K1WvNSHGB0cI() is false; the result is a FileView like that of
        // sent files, but its state and click come from the upload content.
        private fun createUploadView(
            uploadContent: MessageContent.FileUpload,
            item: ChatItem.FileMessageContainer,
            parent: ViewGroup,
            textAndIconColor: Int,
            backgroundColor: Int,
            onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit,
        ): View {
            val fileView = FileView(parent.context)
            fileView.render {
                it.renderUpload(uploadContent, textAndIconColor, backgroundColor, item, onFailedMessageClicked)
            }
            return fileView
        }

        // Same builder sequence as renderFile, but clicking can only report a failure and never
        // opens the file.
        private fun CashierCouponsRepository.renderUpload(uploadContent: MessageContent.FileUpload, textAndIconColor: Int, backgroundColor: Int, item: ChatItem.FileMessageContainer, onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit): CashierCouponsRepository = toBuilder()
            .state { applyUploadState(uploadContent, textAndIconColor, backgroundColor, item, it) }
            .onClick { onFileClickIfFailed(item, onFailedMessageClicked) }
            .build()

        // Unlike applyFileState, the first field comes from Z64So7u6f05IxfAdDT() rather than
        // MY0RtTdBRtw3qTw(). The remaining positional arguments follow the same order.
        private fun applyUploadState(
            uploadContent: MessageContent.FileUpload,
            textAndIconColor: Int,
            backgroundColor: Int,
            item: ChatItem.FileMessageContainer,
            it: ConnectionManager,
        ) = it.copy(
            uploadContent.Z64So7u6f05IxfAdDT(),
            uploadContent.MV9l3Rc2Ku6TrNYHGEvyfEJ(),
            textAndIconColor,
            textAndIconColor,
            backgroundColor,
            InviteFriendRepository.fileShape(item.shape, item.direction),
        )

        // Two checks must both pass before the caller's callback runs: item.status must be
        // QqttSpLccyLVaZ5 here, and the listener must have been chosen by failedClickListener from
        // hq0Nlf9HXAmu3OKsXAwLGS4f().
        private fun onFileClickIfFailed(item: ChatItem.FileMessageContainer, onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit) {
            if (item.status is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5) {
                onFailedMessageClicked(item.message)
            }
        }

        // Messages in any other status get a listener that does nothing
        private fun failedClickListener(
            item: ChatItem.FileMessageContainer,
            onFailedMessageClicked: (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit,
        ): (FG5uVlLt2XP9NNgGtODRyItJm) -> Unit =
            when (item.message.hq0Nlf9HXAmu3OKsXAwLGS4f()) {
                is iTtoKrcPnnU8Fq9HaGcT2qbD.QqttSpLccyLVaZ5 -> onFailedMessageClicked
                else -> emptyListener()
            }
    }
}
