/*
 * Lets subclasses set item offsets from the bound DelegateItem instead of the view. The base
 * offsets are applied first. getOffsets then adjusts outRect only when
 * DraleZa.getViewAdapterPosition returns something other than NO_POSITION.
 */
package app.recyclerview.delegate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.draleza.DraleZa

abstract class DelegateItemDecoration : RecyclerView.ItemDecoration() {

    abstract fun getOffsets(item: DelegateItem, outRect: Rect)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Assumes every child holder is a DelegateViewHolder; any other holder type fails this
        // cast.
        val holder = parent.getChildViewHolder(view) as DelegateViewHolder<*>
        if (DraleZa.getViewAdapterPosition(parent, view, holder) != RecyclerView.NO_POSITION) {
            getOffsets(holder.adapterItem, outRect)
        }
    }
}
