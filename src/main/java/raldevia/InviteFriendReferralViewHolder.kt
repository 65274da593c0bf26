/*
 * Inflates the referral row through ViewBindingReflector and attaches one click listener when the
 * holder is constructed. onBind then refreshes the icons, label and clickability for each bound
 * item. The click handler reads adapterItem at tap time, so a recycled holder reports the action
 * of the item it currently shows.
 */
package raldevia

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import app.ui.setImageTint
import com.mimenex.trading.databinding.AdapterItemInviteFriendReferralListItemBinding
import ui.binding.ViewBindingReflector

class InviteFriendReferralViewHolder(
    parent: ViewGroup,
    onClick: (InviteFriendReferralListAdapterItem.Action) -> Unit,
    private val binding: AdapterItemInviteFriendReferralListItemBinding = ViewBindingReflector(AdapterItemInviteFriendReferralListItemBinding::class.java).inflate(parent.context.layoutInflater, parent, false)
) : DelegateViewHolder<InviteFriendReferralListAdapterItem>(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Ignores taps while the holder has no adapter position, such as during removal or a
            // pending rebind.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClick(requireNotNull(adapterItem.action))
            }
        }
    }

    override fun onBind(item: InviteFriendReferralListAdapterItem) {
        binding.startIcon.setImageResource(item.iconRes)
        binding.startIcon.setImageTint(item.iconColor)

        binding.label.setTextColor(item.textColor)
        binding.label.text = item.text

        item.endIconRes?.let(binding.endIcon::setImageResource)
        // GONE when endIconRes is null, so a recycled row doesn't show the previous item's end
        // icon.
        binding.endIcon.visibility = if (item.endIconRes != null) View.VISIBLE else View.GONE
        // Runs after setOnClickListener has made the root clickable, so rows with isClickable
        // false ignore taps.
        binding.root.isClickable = item.isClickable
    }
}
