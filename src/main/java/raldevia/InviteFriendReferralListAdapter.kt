/*
 * Adapter delegate that accepts only referral-list items and builds view holders for them. Each
 * holder shares the same onClick handler, which receives the tapped row's action.
 */
package raldevia

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class InviteFriendReferralListAdapter(
    private val onClick: (InviteFriendReferralListAdapterItem.Action) -> Unit
) : AdapterDelegate() {

    /**
     * A plain type check, so every item of that class is handled here whatever its action.
     */
    override fun isForItem(item: DelegateItem): Boolean {
        return item is InviteFriendReferralListAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return InviteFriendReferralViewHolder(parent, onClick)
    }
}
