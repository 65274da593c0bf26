/*
 * Draws a thin line along the top edge of each visible menu row except the first, indented past an
 * icon column. Sizes and color are read from resources once at construction. onDraw then walks the
 * attached children on every draw pass.
 */
package menu.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.R
import contextutil.getColor
import contextutil.getDimensionPixelOffset2

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val iconSize = getDimensionPixelOffset2(context, R.dimen.icon_system_m)
    private val margin = getDimensionPixelOffset2(context, R.dimen.margin_m)
    private val paint = Paint()
    /**
     * Divider thickness is truncated to whole pixels, so a density of 2.75 gives a 2 px line.
     */
    private val density = context.resources.displayMetrics.density.toInt()

    init {
        paint.color = getColor(context, R.color.strokeDivider)
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val adapterIndex = parent.getChildAdapterPosition(child)

            // No divider for the first row or for a view without a position.
            if (!EXCLUDED_VIEW_TYPES.contains(adapterIndex)) {
                val boundsRect = Rect()
                parent.getDecoratedBoundsWithMargins(child, boundsRect)

                // Keeps only a strip at the row's top, which separates it from the row above.
                boundsRect.bottom = boundsRect.top + density
                // Starts the line after the icon and its margins, e.g. a 24 px icon with 16 px
                // margins starts at 56 px.
                boundsRect.left += iconSize + (margin * 2)
                canvas.drawRect(boundsRect, paint)
            }
        }
        canvas.restore()
    }

    companion object {
        /**
         * Holds adapter positions, not view types; -1 is RecyclerView.NO_POSITION.
         */
        private val EXCLUDED_VIEW_TYPES = setOf(-1, 0)
    }
}
