/*
 * Renders chat items that hold a form or a form response as list rows. The delegate claims every
 * FormMessageContainer, inflates the row layout, and passes each item to its holder together with
 * the callbacks and the displayed-form map it currently holds. The holder fills the row in a fixed
 * order: message text, avatar, form area, receipt, and then row position. The form area is rebuilt
 * on every bind. The container is emptied, the form id and fields are read from the content, and
 * one form view of the matching kind is created, attached and added.
 */
package app.chat.adapters

import adapterdelegate.BaseItemAdapter
import app.chat.adapters.MessageCellBinder.applyPosition
import app.chat.adapters.MessageCellBinder.attachForm
import app.chat.adapters.MessageCellBinder.bindAvatar
import app.chat.adapters.MessageCellBinder.bindMessageText
import app.chat.adapters.MessageCellBinder.bindReceipt
import app.form.ChartView
import app.form.ConversationFormView
import app.form.DispatcherSource
import app.form.FormFieldsResult
import app.form.ModifierNodeElement
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.messages.ChatItem
import chat.messages.MessagingTheme
import messaging.R
import messaging.ui.support.withAlpha
import ui.form.rendering.emptyOnFormCompleted
import ui.form.rendering.emptyOnFormDisplayedFieldsChanged
import ui.form.rendering.emptyOnFormFocusChanged
import lorraRel.ContentTypes
import lorraRel.FormField
import conversationkit.MessageContent
import app.conversation.repository.LegacyTextFieldState
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.form.DisplayedField
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * The callback and map properties are var and are read again on each bind. Reassigning one affects
 * only rows bound afterwards, because rows already bound keep the lambdas they captured.
 * mapOfDisplayedForm defaults to an empty HashMap, and messagingTheme has no default.
 */
class FormMessageDelegate(
    var onFormCompleted: (List<FormField>, ChatItem.FormMessageContainer) -> Unit = emptyOnFormCompleted(),
    var onFormFocusChangedListener: (Boolean) -> Unit = emptyOnFormFocusChanged(),
    var onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit = emptyOnFormDisplayedFieldsChanged(),
    var mapOfDisplayedForm: Map<String, FormFieldsResult> = HashMap(),
    var messagingTheme: MessagingTheme
) : BaseItemAdapter<ChatItem.FormMessageContainer, ChatItem, FormMessageDelegate.FormViewHolder>() {

    /**
     * Each holder keeps the theme it was given at creation, so assigning a new messagingTheme
     * later reaches only holders created after that. attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FormViewHolder =
        FormViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_message, parent, false), messagingTheme)

    override fun onBindViewHolder(
        item: ChatItem.FormMessageContainer,
        holder: FormViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind is a full rebind, and that includes rebuilding the
        // form view from scratch.
        holder.bind(item, onFormCompleted, onFormFocusChangedListener, onFormDisplayedFieldsChanged, mapOfDisplayedForm)
    }

    /**
     * The choice rests on the item's type alone; the list and position arguments are not used.
     */
    override fun isForViewType(
        item: ChatItem,
        items: List<ChatItem>,
        position: Int
    ): Boolean = item is ChatItem.FormMessageContainer

    companion object

    /**
     * The four child views are looked up once, when the holder is built, and are reused across
     * binds. The layout must contain all four ids, or the non-null property types make
     * construction fail.
     */
    class FormViewHolder(
        itemView: View,
        private val messagingTheme: MessagingTheme
    ) : RecyclerView.ViewHolder(itemView) {
        private val messageTextView: TextView = itemView.findViewById(R.id.messageText)
        private val avatarView: AvatarImageView = itemView.findViewById(R.id.avatar)
        private val formContainer: LinearLayout = itemView.findViewById(R.id.formContainer)
        private val receiptView: MessageReceiptView = itemView.findViewById(R.id.receipt)

        private fun renderForm(
            item: ChatItem.FormMessageContainer,
            onFormCompleted: (List<FormField>, ChatItem.FormMessageContainer) -> Unit,
            onFormFocusChangedListener: (Boolean) -> Unit,
            onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
            mapOfDisplayedForm: Map<String, FormFieldsResult>
        ) {
            // Clearing comes first so a recycled holder never shows the previous item's form. It
            // also runs before the early returns below, so an item with other content ends up with
            // an empty container.
            formContainer.removeAllViews()
            // The content must be a FormResponse or a Form. For any other content this returns
            // early and leaves the container empty.
            val formId = if (item.message.content is MessageContent.FormResponse) {
                (item.message.content as MessageContent.FormResponse).formId
            } else {
                (item.message.content as? MessageContent.Form)?.formId ?: return
            }
            val fields = if (item.message.content is MessageContent.FormResponse) {
                (item.message.content as MessageContent.FormResponse).fields
            } else {
                (item.message.content as? MessageContent.Form)?.fields ?: return
            }
            // Form responses with Text or Image content types get an interactive field view, File
            // responses get a ChartView, and any other response type returns with nothing added.
            // Plain forms always get a field view, whatever their content type.
            val formView = when (item.message.content) {
                is MessageContent.FormResponse -> {
                    when (item.message.contentType) {
                        is ContentTypes.Text,
                        is ContentTypes.Image -> {
                            // The completion lambda adds the current item, so the listener
                            // receives both the submitted fields and the container they belong to.
                            // isResponse and isImage come from the content type. For example, an
                            // Image response renders with isResponse false and isImage true. The
                            // hint color is onInputColor at 55% alpha.
                            formContainer.createFieldView(
                                LegacyTextFieldState.createFieldRendering(
                                    form = fields,
                                    onFormCompleted = {
                                        onFormCompleted(it, item)
                                    },
                                    onFormFocusChangedListener = {
                                        onFormFocusChangedListener(it)
                                    },
                                    sendButtonColor = messagingTheme.actionColor,
                                    isResponse = item.message.contentType is ContentTypes.Text,
                                    onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged,
                                    mapOfDisplayedForm = mapOfDisplayedForm,
                                    formId = formId,
                                    onActionColor = messagingTheme.onActionColor,
                                    onSecondaryColor = messagingTheme.onSecondaryColor,
                                    onSecondaryAction = messagingTheme.onSecondaryAction,
                                    onInputHintColor = messagingTheme.onInputColor.withAlpha(0.55f),
                                    onSideElementContentColor = messagingTheme.inputColor,
                                    onInputColor = messagingTheme.onInputColor,
                                    onElementContentColor = messagingTheme.onCardColor,
                                    onSideElementColor = messagingTheme.cardColor,
                                    onElementColor = messagingTheme.onElevatedColor,
                                    isImage = item.message.contentType is ContentTypes.Image
                                )
                            )
                        }

                        is ContentTypes.File -> {
                            // The file-response rendering takes only the fields and three colors,
                            // with no callbacks, so this branch never reports completion, focus or
                            // displayed-field changes. Its round color is onBackgroundColor at 12%
                            // alpha.
                            formContainer.createFormView(
                                LegacyTextFieldState.createFormRendering(
                                    fields = fields,
                                    round = messagingTheme.onBackgroundColor.withAlpha(alpha = 0.12f),
                                    squircle = messagingTheme.cardColor,
                                    onRoundContentColor = messagingTheme.onCardColor
                                )
                            )
                        }

                        else -> return
                    }
                }

                is MessageContent.Form -> {
                    // The arguments here match the Text/Image response branch one for one. A
                    // change to either call probably needs the same change in the other. A Form
                    // whose content type is Text still gets isResponse true.
                    formContainer.createFieldView(
                        LegacyTextFieldState.createFieldRendering(
                            form = fields,
                            onFormCompleted = {
                                onFormCompleted(it, item)
                            },
                            onFormFocusChangedListener = {
                                onFormFocusChangedListener(it)
                            },
                            sendButtonColor = messagingTheme.actionColor,
                            isResponse = item.message.contentType is ContentTypes.Text,
                            onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged,
                            mapOfDisplayedForm = mapOfDisplayedForm,
                            formId = formId,
                            onActionColor = messagingTheme.onActionColor,
                            onSecondaryColor = messagingTheme.onSecondaryColor,
                            onSecondaryAction = messagingTheme.onSecondaryAction,
                            onInputHintColor = messagingTheme.onInputColor.withAlpha(0.55f),
                            onSideElementContentColor = messagingTheme.inputColor,
                            onInputColor = messagingTheme.onInputColor,
                            onElementContentColor = messagingTheme.onCardColor,
                            onSideElementColor = messagingTheme.cardColor,
                            onElementColor = messagingTheme.onElevatedColor,
                            isImage = item.message.contentType is ContentTypes.Image
                        )
                    )
                }

                else -> return
            }
            // The chosen view is passed to attachForm with the content, direction and container
            // before it is added. The view is added only once the attachForm call has returned.
            formView.attachForm(item.message.content, item.direction, formContainer)
            formContainer.addView(formView)
        }

        /**
         * The ChartView is built with the container's context, and the rendering function is
         * applied through update before the view is returned. A caller therefore gets a view that
         * is already configured.
         */
        private fun ViewGroup.createFormView(
            renderingUpdate: (DispatcherSource) -> DispatcherSource,
        ): ChartView {
            return ChartView(context).apply {
                update(renderingUpdate)
            }
        }

        /**
         * This is the field-view counterpart of createFormView. It is typed on FormField, and the
         * function from createFieldRendering is applied immediately, using the container's
         * context.
         */
        private fun ViewGroup.createFieldView(
            renderingUpdate: (ModifierNodeElement<FormField>) -> ModifierNodeElement<FormField>
        ): ConversationFormView<FormField> {
            return ConversationFormView<FormField>(context).apply {
                update(renderingUpdate)
            }
        }

        /**
         * The content is read once into actualContent and shared by the text, avatar and receipt
         * bindings. renderForm reads item.message.content again by itself. A form-building early
         * return inside renderForm leaves its container empty, but the receipt and position are
         * still bound.
         */
        fun bind(
            item: ChatItem.FormMessageContainer,
            onFormCompleted: (List<FormField>, ChatItem.FormMessageContainer) -> Unit,
            onFormFocusChangedListener: (Boolean) -> Unit,
            onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
            mapOfDisplayedForm: Map<String, FormFieldsResult>
        ) {
            val actualContent = item.message.content
            messageTextView.bindMessageText(
                text = item.label,
                content = actualContent,
                theme = messagingTheme
            )

            avatarView.bindAvatar(
                avatarUrl = item.avatarUrl,
                content = actualContent,
                size = item.size,
                direction = item.direction,
                theme = messagingTheme
            )
            renderForm(
                item = item,
                onFormCompleted = onFormCompleted,
                onFormFocusChangedListener = onFormFocusChangedListener,
                onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged,
                mapOfDisplayedForm = mapOfDisplayedForm
            )
            // A thumbnail is included for Unsupported content or an Image content type, while
            // fitXY is set only for Unsupported content. For example, an Image form response gives
            // includeThumbnail true and fitXY false.
            receiptView.bindReceipt(
                receipt = item.receipt,
                direction = item.direction,
                channel = item.status,
                includeThumbnail = actualContent is MessageContent.Unsupported ||
                        item.message.contentType is ContentTypes.Image,
                fitXY = actualContent is MessageContent.Unsupported,
                content = actualContent,
                theme = messagingTheme
            )
            // The row position is applied last, after every child view has been bound.
            itemView.applyPosition(item.position)
        }
    }
}
