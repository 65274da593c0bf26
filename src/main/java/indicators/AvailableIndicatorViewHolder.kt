/*
 * Row holder for an available indicator: the whole row is clickable and reports its adapter
 * position. bind sets the name and icon, and shows the badge only when the VO asks for it;
 * otherwise the badge is removed from layout.
 */
package indicators

import android.view.View
import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.indicator.AvailableIndicatorVO
import com.mimenex.trading.databinding.AdapterItemIndicatorAvailableBinding
import ui.binding.ViewBindingReflector

class AvailableIndicatorViewHolder(
    parent: ViewGroup,
    onItemClicked: (Int) -> Unit,
    private val binding: AdapterItemIndicatorAvailableBinding =
        ViewBindingReflector(AdapterItemIndicatorAvailableBinding::class.java)
            .inflateBinding(parent.context.layoutInflater, parent, false)
) : IndicatorViewHolder(binding.getRoot()) {

    init {
        binding.root.setOnClickListener {
            // The position is looked up on each click, so it follows later moves.
            onItemClicked(getBindingAdapterPosition())
        }
    }

    fun bind(vo: AvailableIndicatorVO) {
        binding.indicatorName.setText(vo.name)
        binding.indicatorIcon.setImageResource(vo.icon)
        binding.badgeView.setVisibility(if (vo.isBadgeVisible) View.VISIBLE else View.GONE)
    }
}
