package app.chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.LayoutIds
import resources.ViewIds
import chat.messages.ChatItem
import chat.messages.MessagingTheme
import adapterdelegate.BaseItemAdapter
import ui.quickreply.QuickReplyOption
import ui.quickreply.QuickReplyRendering
import ui.quickreply.QuickReplyState
import lorraRel.ContentPart
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import rendering.defaultOnOptionSelected

internal class QuickReplyAdapter(
    var onOptionSelected: (ContentPart.Reply) -> Unit = defaultOnOptionSelected(),
    var messagingTheme: MessagingTheme
) : BaseItemAdapter<ChatItem.QuickReply, ChatItem, QuickReplyAdapter.QuickReplyViewHolder>() {

    override fun isForViewType(item: ChatItem, items: List<ChatItem>, position: Int): Boolean = item is ChatItem.QuickReply

    override fun onCreateViewHolder(parent: ViewGroup): QuickReplyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = inflater.inflate(LayoutIds.quickReplyItem, parent, false)
        // Colors are copied into the holder at creation: iconColor becomes the option color and
        // onInputColor the background. Replacing messagingTheme later only affects holders created
        // afterwards.
        return QuickReplyViewHolder(viewHolder, messagingTheme.iconColor, messagingTheme.onInputColor)
    }

    override fun onBindViewHolder(item: ChatItem.QuickReply, holder: QuickReplyViewHolder, payloads: List<Any>) {
        // onOptionSelected is read on every bind, unlike the colors, so reassigning it takes
        // effect on the next bind.
        holder.bind(item, onOptionSelected)
    }

    class QuickReplyViewHolder(itemView: View, private val quickReplyColor: Int, private val quickReplyBackgroundColor: Int) : RecyclerView.ViewHolder(itemView) {

        private val quickReplyView: QuickReplyView = itemView.findViewById(ViewIds.quickReplyView)

        /**
         * The clicked option's id is matched against reply.id. `first` throws if nothing
         * matches, and with duplicate ids the earliest reply wins.
         */
        fun bind(item: ChatItem.QuickReply, onReplyActionSelected: (ContentPart.Reply) -> Unit) {
            quickReplyView.render { quickReplyRendering ->
                renderQuickReply(item, onReplyActionSelected, quickReplyRendering)
            }
        }

        // The clicked option is matched back to the reply it was built from by its id
        private fun renderQuickReply(
            quickReply: ChatItem.QuickReply,
            onOptionSelected: (ContentPart.Reply) -> Unit,
            quickReplyRendering: QuickReplyRendering
        ) = quickReplyRendering.toBuilder().updateState { setState(quickReply, this) }.setOnOptionClicked { clickedOption ->
            onOptionSelected(quickReply.replies.first { reply ->
                reply.id == clickedOption.id
            })
        }.build()

        /**
         * Each reply's id becomes the option id and its label the shown text. Order follows
         * quickReply.replies, and colors come from the holder.
         */
        private fun setState(quickReply: ChatItem.QuickReply, state: QuickReplyState): QuickReplyState =
            state.copy(quickReplyOptions = quickReply.replies.map { reply -> QuickReplyOption(reply.id, reply.label) }, color = quickReplyColor, backgroundColor = quickReplyBackgroundColor)
    }
}

/** What a quick reply shows: its text. */
private val ContentPart.Reply.label: String get() = text
