/*
 * Draws a thin horizontal line, inset by a small margin on both sides, along the top edge of each
 * attached row that still has an adapter position. The constructor resolves the inset, line height
 * and paint color once, and onDraw reuses them on every frame. Because it draws in onDraw, the
 * lines are painted beneath the row views rather than over them.
 */
package app.elraren

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.R
import contextutil.getColorCompat
import contextutil.getDimensionPixelOffset

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    companion object

    private val insetPx = context.getDimensionPixelOffset(R.dimen.margin_xs)
    private val dividerPaint = Paint()
    private val dividerHeight: Int

    init {
        // One density-independent pixel, truncated to whole pixels
        dividerHeight = context.resources.displayMetrics.density.toInt()
        dividerPaint.color = context.getColorCompat(R.color.strokeDivider)
        dividerPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // Rows that are being removed or animated out report NO_POSITION, so they get no line.
            if (parent.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                val left: Int
                val right: Int
                val top: Int
                val bottom: Int
                val bounds = Rect()
                parent.getDecoratedBoundsWithMargins(child, bounds)
                left = bounds.left
                right = bounds.right
                top = bounds.top
                // The line runs from the top edge of the row's outer bounds downward, so with top
                // 100 and a height of 2 it covers rows 100 to 102.
                bottom = top + dividerHeight

                // With a row from 0 to 720 and an inset of 8, the line spans 8 to 712.
                bounds.left = left + insetPx
                bounds.right = right - insetPx
                bounds.bottom = bottom
                canvas.drawRect(bounds, dividerPaint)
            }
        }
        canvas.restore()
    }
}
