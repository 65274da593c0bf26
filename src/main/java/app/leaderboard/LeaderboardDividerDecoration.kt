/*
 * Spaces leaderboard rows apart and paints a one-density-pixel line in the gap above each row
 * except the first, using one margin and one paint built when the decoration is created.
 */
package app.leaderboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.R
import contextutil.getColorCompat
import contextutil.getDimensionPixelOffset

internal class LeaderboardDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Applied as top and bottom offset, so two adjacent rows are separated by twice this value.
     */
    private val margin = context.getDimensionPixelOffset(R.dimen.margin_xs_s)
    private val paint = Paint().apply {
        color = context.getColorCompat(R.color.strokeDivider)
        isAntiAlias = true
    }
    /**
     * Truncated to whole pixels, so a density of 2.75 gives a 2 px line.
     */
    private val dividerHeight = context.resources.displayMetrics.density.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first item only gets a bottom margin, every other item gets it on both sides
        when (parent.getChildAdapterPosition(view)) {
            0 -> outRect.bottom = margin
            else -> {
                outRect.top = margin
                outRect.bottom = margin
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Views being removed report NO_POSITION (-1), so the check below skips them as well
            // as row 0.
            val position = parent.getChildAdapterPosition(child)
            // Draws a thin divider along the top edge of every item after the first
            if (position > 0) {
                val dividerBounds = Rect()
                // These bounds include the offsets from getItemOffsets, so the top edge lies at
                // the start of the margin gap above the row rather than on the row itself.
                parent.getDecoratedBoundsWithMargins(child, dividerBounds)
                // Keeps only a strip dividerHeight tall from that top edge.
                dividerBounds.bottom = dividerBounds.top + dividerHeight
                canvas.drawRect(dividerBounds, paint)
            }
        }
        canvas.restore()
    }

    companion object
}
