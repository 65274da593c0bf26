/*
 * Shows a search list row by rendering the item's asset header into a row built from view binding.
 */
package trading.signals.search

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemDorveMexSearchBinding
import ui.binding.ViewBindingReflector

/**
 * Callers may pass a binding. Otherwise one is inflated by reflection from the parent's context
 * with attachToParent false, which leaves attaching the row to the list.
 */
class DorveMexSearchViewHolder(
  parent: ViewGroup,
  private val binding: AdapterItemDorveMexSearchBinding = ViewBindingReflector(
    bindingClass = AdapterItemDorveMexSearchBinding::class.java
  ).inflateBinding(layoutInflater = parent.context.layoutInflater, parent = parent, attachToParent = false)
) : DelegateViewHolder<DorveMexSearchAdapterItem>(binding.root) {

  override fun onBind(item: DorveMexSearchAdapterItem) {
    binding.assetHeader.render(vo = item.assetHeaderVO)
  }
}
