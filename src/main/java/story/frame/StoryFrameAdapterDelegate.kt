/*
 * Plugs story frames into a delegate-based list adapter by claiming StoryFrameAdapterItem entries
 * and building their view holders. The touch handler, insets flow and button callback are fixed at
 * construction and passed on to each holder.
 */
package story.frame

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import kotlinx.coroutines.flow.Flow

class StoryFrameAdapterDelegate(
    private val onTouch: (view: View, event: MotionEvent) -> Boolean,
    private val insetsFlow: Flow<WindowInsetsCompat>,
    private val onActionButtonClick: (item: StoryFrameAdapterItem) -> Unit,
) : AdapterDelegate() {

    /**
     * The adapter asks this to pick the delegate for an item; any other DelegateItem type returns
     * false.
     */
    override fun isForItem(item: DelegateItem): Boolean {
        return item is StoryFrameAdapterItem
    }

    /**
     * Every holder receives the same three objects, so all frames share one touch handler and one
     * insets flow.
     */
    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return StoryFrameViewHolder(parent, onTouch, insetsFlow, onActionButtonClick)
    }

}
