/*
 * Shows one payment preset as a selectable card and reports taps on it. The listener is attached
 * once in init, and onBind only copies preset fields onto the views, so a tap acts on the item
 * bound at that moment.
 */
package app.amount.preset

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import app.ui.clearFocusAndHideKeyboard
import com.mimenex.trading.databinding.AdapterItemCardAmountPresetBinding
import ui.binding.ViewBindingReflector

internal class AmountPresetViewHolder(
  parent: ViewGroup,
  private val onClick: (AmountPresetAdapterItem) -> Unit,
  private val binding: AdapterItemCardAmountPresetBinding = ViewBindingReflector(
    AdapterItemCardAmountPresetBinding::class.java
  ).inflateBinding(
    layoutInflater = parent.context.layoutInflater,
    parent = parent,
    attachToParent = false
  )
) : DelegateViewHolder<AmountPresetAdapterItem>(binding.root) {

  init {
    binding.root.setOnClickListener(this::onItemClicked)
  }

  private fun onItemClicked(view: View) {
    // The keyboard is hidden before the position check, so it closes even when the tap is then
    // ignored.
    binding.root.clearFocusAndHideKeyboard()

    // A holder with no adapter position, for example one being removed, does not report the tap.
    if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
      return
    }

    onClick(adapterItem)
  }

  override fun onBind(item: AmountPresetAdapterItem) {
    binding.root.isSelected = item.vo.isSelected
    binding.amount.text = item.vo.presetAmountText
    binding.bonus.isVisible = item.vo.isBonusLabelVisible
    binding.bonus.text = item.vo.bonus
    // The Int overload takes drawable resource ids, so the status icon goes on the start side and
    // 0 leaves the other three sides empty.
    binding.status.setCompoundDrawablesWithIntrinsicBounds(item.vo.statusIcon, 0, 0, 0)
    binding.status.text = item.vo.status
  }
}
