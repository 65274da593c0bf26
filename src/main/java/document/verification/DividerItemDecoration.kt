/*
 * Paints a thin horizontal divider across the top of each visible RecyclerView item except the
 * first. The constructor resolves the margin, colour and divider height once from the context, and
 * onDraw reuses them for every child on each draw pass.
 */
package document.verification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getColor
import app.contextutil.getDimensionPixelOffset
import com.mimenex.trading.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val margin = context.getDimensionPixelOffset(R.dimen.margin_m)
    private val dividerHeight: Int
    private val dividerPaint = Paint()

    init {
        dividerPaint.color = getColor(context, R.color.strokeDivider)
        dividerPaint.isAntiAlias = true
        // Truncates the screen density to whole pixels, so density 2.75 gives a 2 px divider and
        // any density below 1.0 gives 0, which draws nothing.
        dividerHeight = context.resources.displayMetrics.density.toInt()
    }

    // Draws a one-pixel-density line along the top edge of each item, inset by the margin
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) in SKIPPED_POSITIONS) continue
            val dividerRect = Rect()
            parent.getDecoratedBoundsWithMargins(child, dividerRect)
            dividerRect.bottom = dividerRect.top + dividerHeight
            dividerRect.left += margin
            dividerRect.right -= margin
            canvas.drawRect(dividerRect, dividerPaint)
        }
        canvas.restore()
    }

    companion object {
        // No divider above the first item or a view without a position
        private val SKIPPED_POSITIONS = setOf(RecyclerView.NO_POSITION, 0)
    }
}
