/*
 * Row holder for an active indicator: it inflates its own layout through the binding reflector and
 * sends edit, visibility and remove clicks to callbacks with the row's adapter position. bind
 * fills the name, description, icons and visibility state from an ActiveIndicatorVO.
 */
package indicators

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.indicators.ActiveIndicatorVO
import com.mimenex.trading.databinding.AdapterItemIndicatorActiveBinding
import ui.binding.ViewBindingReflector

class ActiveIndicatorViewHolder(
    parent: ViewGroup,
    onEditClick: (Int) -> Unit,
    onToggleVisibilityClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    private val binding: AdapterItemIndicatorActiveBinding =
        ViewBindingReflector(AdapterItemIndicatorActiveBinding::class.java)
            .inflateBinding(parent.context.layoutInflater, parent, false)
) : IndicatorViewHolder(binding.getRoot()) {

    init {
        binding.editButton.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so a moved row
            // reports its current index; during pending layout changes it can be
            // RecyclerView.NO_POSITION.
            onEditClick(getBindingAdapterPosition())
        }
        binding.visibilityButton.setOnClickListener {
            onToggleVisibilityClick(getBindingAdapterPosition())
        }
        binding.removeButton.setOnClickListener {
            onRemoveClick(getBindingAdapterPosition())
        }
    }

    fun bind(vo: ActiveIndicatorVO) {
        binding.indicatorName.setContentText(vo.name)
        binding.indicatorName.setDescriptionText(vo.pattern)
        binding.indicatorIcon.setImageResource(vo.icon)
        binding.visibilityButton.setImageResource(vo.visibilityIcon)
        binding.visibilityButton.setSelected(vo.isVisibilityIconSelected)
    }
}
