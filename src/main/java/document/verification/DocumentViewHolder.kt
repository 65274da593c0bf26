/*
 * Inflates one document row and fills it from a DocumentVO. The click listener is set once, when
 * the holder is built, and reads bindingAdapterPosition only when a click happens. A recycled
 * holder therefore reports the row it currently shows.
 */
package document.verification

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getColor
import app.contextutil.layoutInflater
import app.draleza.context
import com.mimenex.trading.databinding.AdapterItemZalriTorBinding
import ui.binding.ViewBindingReflector

class DocumentViewHolder(
    parent: ViewGroup,
    onItemClick: (position: Int) -> Unit,
    private val binding: AdapterItemZalriTorBinding =
        ViewBindingReflector(AdapterItemZalriTorBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onItemClick.invoke(bindingAdapterPosition) }
    }

    fun bind(vo: DocumentVO) {
        binding.root.isEnabled = vo.isEnabled
        binding.docName.setText(vo.nameResId)
        binding.docName.setTextColor(getColor(context, vo.nameColorResId))
        binding.docDescription.setText(vo.description)
        binding.docDescription.setTextColor(getColor(context, vo.descriptionColorResId))
        // A description that is empty or only whitespace hides its view entirely.
        binding.docDescription.visibility = if (vo.description.isNotBlank()) View.VISIBLE else View.GONE
        // Text is set only when a badge text id exists. Without one, the text view is hidden but
        // keeps its last text, and the icon is still tinted with the badge colour.
        vo.badgeTextResId?.let { binding.docBadgeText.setText(it) }
        binding.docBadgeText.setTextColor(getColor(context, vo.badgeColorResId))
        binding.docBadgeText.visibility = if (vo.badgeTextResId != null) View.VISIBLE else View.GONE
        binding.docBadgeIcon.setImageResource(vo.badgeIconResId)
        binding.docBadgeIcon.setColorFilter(getColor(context, vo.badgeColorResId))
    }
}
