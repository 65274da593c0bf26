/*
 * Sends HallOfFamePageAdapterItem rows to HallOfFamePageViewHolder. Every holder this delegate
 * creates gets the same animation-state flow, so all pages follow one source.
 */
package app.halloffame.adapter

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.modules.obrivex.hallOfFame.screen.HallOfFameFragment
import kotlinx.coroutines.flow.Flow

class HallOfFamePageDelegate(
        private val animationStateFlow: Flow<HallOfFameFragment.AnimationState>
) : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean {
        // The match depends only on the item's type. Its id and content play no part.
        return item is HallOfFamePageAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return HallOfFamePageViewHolder(parent, animationStateFlow)
    }
}
