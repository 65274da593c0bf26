/*
 * Shows a RecyclerView of attachments from a replaceable AttachmentListState, binding each item
 * through StatusUseCase holders and passing row taps to an optional listener.
 */
package attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AttachmentListAdapter : RecyclerView.Adapter<StatusUseCase>() {
    private var state = AttachmentListState()
    private var onItemClick: ((ArticleAttachmentItem) -> Unit)? = null

    fun setOnItemClickListener(onAttachmentItemClicked: ((ArticleAttachmentItem) -> Unit)?) {
        onItemClick = onAttachmentItemClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusUseCase {
        val inflater = LayoutInflater.from(parent.context)

        return StatusUseCase.create(inflater, parent)
    }

    fun setState(state: AttachmentListState) {
        this.state = state

        // Refreshes the whole list, so every visible row rebinds and picks up the new isEnabled
        // flag.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StatusUseCase, position: Int) {
        // The listener is read at tap time, so one set after binding still takes effect.
        holder.bind(state.items[position], state.isEnabled) { onItemClick?.invoke(it) }
    }

    override fun getItemCount(): Int = state.items.size
}
