package app.update.mode

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import viewmodel.factory.ViewModelFactoryHolder

internal class CyraZoBannerAdapterDelegate(
    private val viewModelFactoryProvider: ViewModelFactoryHolder,
) : AdapterDelegate() {

    /**
     * Only banner items route here, which the created holder relies on when binding them as
     * CyraZoBannerAdapterItem.
     */
    override fun isForItem(item: DelegateItem): Boolean {
        return item is CyraZoBannerAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return CyraZoBannerViewHolder(parent = parent, viewModelFactoryProvider = viewModelFactoryProvider)
    }
}
