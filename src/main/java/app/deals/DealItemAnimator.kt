/*
 * Keeps appearing and removed items starting from their old vertical position instead of jumping
 * to their new one. Pre-layout info records each holder's bounds plus its change flags. The
 * appearance and disappearance hooks read those flags, shift the view with translationY, then hand
 * off to the default animation. The add and remove finish hooks reset the translation to zero.
 */
package app.deals

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo

class DealItemAnimator : DefaultItemAnimator() {

    init {
        // With change animations off, a changed item keeps the same holder and is not animated as
        // a change.
        supportsChangeAnimations = false
    }

    override fun animateAppearance(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo?, postLayoutInfo: ItemHolderInfo) : Boolean {
        if (preLayoutInfo != null && (preLayoutInfo.changeFlags and RecyclerView.ItemAnimator.FLAG_APPEARED_IN_PRE_LAYOUT) != 0) {
            val view = viewHolder.itemView
            applyPreLayoutOffset(view, preLayoutInfo)
        }
        return super.animateAppearance(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: ItemHolderInfo,
        postLayoutInfo: ItemHolderInfo?,
    ) = when {
        (preLayoutInfo.changeFlags and RecyclerView.ItemAnimator.FLAG_REMOVED) != 0 -> {
            applyPreLayoutOffset(viewHolder.itemView, preLayoutInfo)
            super.animateDisappearance(viewHolder, preLayoutInfo, postLayoutInfo)
        }
        else -> super.animateDisappearance(viewHolder, preLayoutInfo, postLayoutInfo)
    }

    // Shifts the view back to where it was before the layout pass
    private fun applyPreLayoutOffset(view: View, preLayoutInfo: ItemHolderInfo) {
        // Throws if the parent is not a RecyclerView, or if it has no layout manager.
        val parent = view.parent as RecyclerView
        parent.layoutManager?.let {
            // Example: a view that was at top 300 and is now laid out at decorated top 500 gets
            // translationY -200, so it is drawn at 300 again.
            val translationY = preLayoutInfo.top - it.getDecoratedTop(view)
            if (translationY != 0) {
                view.translationY = translationY.toFloat()
            }
        } ?: error("Require LayoutManager")
    }

    override fun onAddFinished(item: RecyclerView.ViewHolder) {
        // Clears the offset from applyPreLayoutOffset so a reused holder is not drawn shifted.
        item.itemView.translationY = 0f
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
        item.itemView.translationY = 0f
    }

    /**
     * Copies the holder's bounds and keeps the change flags, so the hooks above can test
     * FLAG_APPEARED_IN_PRE_LAYOUT and FLAG_REMOVED.
     */
    override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: MutableList<Any>)
    = obtainHolderInfo().setFrom(viewHolder)
        .apply { this.changeFlags = changeFlags }

    companion object

}
