/*
 * Plugs the payback banner into a delegate-based list adapter: rows holding a PaybackBannerItem
 * get a PaybackBannerViewHolder, which shares this delegate's single click callback.
 */
package app.banner

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class PaybackBannerDelegate(
    private val onClick: () -> Unit
) : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean = item is PaybackBannerItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<out DelegateItem> =
        PaybackBannerViewHolder(parent, onClick)
}
