/*
 * Lets the list adapter recognise the description row and build its view holder, handing on the
 * click callback.
 */
package app.dorvemex

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

internal class DorveMexDescriptionDelegate(
    private val onDescriptionClick: () -> Unit,
) : AdapterDelegate() {

    override fun isForItem(item: DelegateItem) = item is DorveMexDescriptionAdapterItem

    /**
     * Every holder this delegate creates gets the same callback given to the constructor.
     */
    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> =
        DorveMexDescriptionViewHolder(parent, onDescriptionClick)
}
