package attachments

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of an article's attachment list: the file's title, type and size; a tap hands the item on. */
class StatusUseCase(private val view: TextView) : RecyclerView.ViewHolder(view) {

    fun bind(item: ArticleAttachmentItem, isEnabled: Boolean, onClick: (ArticleAttachmentItem) -> Unit) {
        view.text = "${item.title} (${item.type}, ${Formatter.formatShortFileSize(view.context, item.size)})"
        view.isEnabled = isEnabled
        view.setOnClickListener { if (isEnabled) onClick(item) }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): StatusUseCase =
            StatusUseCase(TextView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }
}
