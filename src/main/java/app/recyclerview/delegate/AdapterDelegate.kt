package app.recyclerview.delegate

import android.view.ViewGroup

abstract class AdapterDelegate {

    /**
     * Returns true for items which can handled by this delegate.
     */
    abstract fun isForItem(item: DelegateItem): Boolean


    abstract fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*>

    /**
     * Use this method for binding your views. Cast the [holder] to your type.
     */
    open fun bindItem(item: DelegateItem, holder: DelegateViewHolder<*>) {
        with((holder as DelegateViewHolder<DelegateItem>)) {
            bind(item)
        }
    }
}
