package trading.signals.search

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class DorveMexSearchDelegate : AdapterDelegate() {

  /**
   * Matches only DorveMexSearchAdapterItem; this delegate returns false for every other item
   * type.
   */
  override fun isForItem(item: DelegateItem): Boolean {
    return item is DorveMexSearchAdapterItem
  }

  override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
    return DorveMexSearchViewHolder(parent = parent)
  }
}
