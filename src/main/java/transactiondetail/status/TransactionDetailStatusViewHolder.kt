/*
 * Inflates one transaction status row and fills it from a PendingTimeItem on each bind: icon,
 * status name, a tinted progress connector, a coloured description and info text. Each optional
 * part is shown only when its field is non-null, and the description link runs the adapter's
 * listener.
 */
package transactiondetail.status

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import contextutil.layoutInflater
import pendingtime.PendingTimeItem
import textlinks.setClickableLinks
import com.mimenex.trading.databinding.AdapterItemTransactionDetailStatusBinding
import ui.binding.ViewBindingReflector

class TransactionDetailStatusViewHolder (parent: ViewGroup, private val descriptionButtonClickListener: () -> Unit,
                                         private val binding: AdapterItemTransactionDetailStatusBinding = ViewBindingReflector(AdapterItemTransactionDetailStatusBinding::class.java).inflateBinding(parent.context.layoutInflater, parent, false)) : RecyclerView.ViewHolder(binding.root) {

    fun bind(vo: PendingTimeItem) {
        binding.check.setImageDrawable(vo.icon)

        // Visibility is reset on every bind because rows are recycled; a null colour hides the
        // connector and keeps its old, unseen tint.
        binding.toNextStatusProgressGroup.isVisible = vo.progressColor != null

        vo.progressColor?.let {
            binding.toNextStatusProgressHeader.setColorFilter(it)
            binding.toNextStatusProgress.setBackgroundColor(it)
            binding.toNextStatusProgressFooter.setColorFilter(it)
        }

        binding.status.majorTextView.text = vo.name

        binding.status.minorTextView.isVisible = vo.description != null

        vo.description?.let {
            binding.status.minorTextView.text = it
            binding.status.minorTextView.setTextColor(vo.descriptionColor)
        }

        // Turns the link text inside the description into a clickable link
        if(vo.description != null && vo.descriptionLink != null) {
            // The descriptionLink text becomes a bold, non-underlined link; the !! holds because
            // of the null check just above.
            setClickableLinks(
                binding.status.minorTextView,
                underlineLinks = false,
                boldLinks = true,
                lightLinks = false,
                linkAndClickBehavior = mapOf(vo.descriptionLink!! to descriptionButtonClickListener),
            )
        }
        binding.info.isVisible = vo.info != null
        // A null info also clears text left by a previously bound item.
        binding.info.text = vo.info
    }
}
