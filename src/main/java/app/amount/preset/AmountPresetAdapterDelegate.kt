/*
 * Lets a delegating RecyclerView adapter show amount presets. It claims items of type
 * AmountPresetAdapterItem and gives each one an AmountPresetViewHolder that shares one click
 * callback.
 */
package app.amount.preset

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

internal class AmountPresetAdapterDelegate(
  private val onClick: (AmountPresetAdapterItem) -> Unit
) : AdapterDelegate() {

  override fun isForItem(item: DelegateItem): Boolean {
    return item is AmountPresetAdapterItem
  }

  override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
    return AmountPresetViewHolder(parent, onClick)
  }
}
