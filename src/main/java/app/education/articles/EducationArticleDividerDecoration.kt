/*
 * Draws a thin line along the top edge of each visible list item except the first, inset by a
 * margin on both sides.
 */
package app.education.articles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import contextutil.getColorCompat
import contextutil.getDimensionPixelOffset
import com.mimenex.trading.R

class EducationArticleDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalMargin = context.getDimensionPixelOffset(R.dimen.margin_m)

    /**
     * Gives one pixel per unit of density, so about 1dp. toInt truncates, so a density of 2.75
     * gives 2 px and a density below 1.0 gives 0.
     */
    private val dividerHeight = context.resources.displayMetrics.density.toInt()

    private val dividerPaint = Paint().apply {
        color = context.getColorCompat(R.color.strokeDivider)
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (position !in excludedPositions) {
                val bounds = Rect()
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Keeps only a strip dividerHeight tall at the top of the item's decorated bounds.
                // Those bounds include decoration insets and margins.
                bounds.bottom = bounds.top + dividerHeight
                bounds.left += horizontalMargin
                bounds.right -= horizontalMargin

                canvas.drawRect(bounds, dividerPaint)
            }
        }

        canvas.restore()
    }

    companion object {
        /**
         * Position 0 gets no line above it. NO_POSITION covers children that are being removed or
         * are not bound yet.
         */
        private val excludedPositions = setOf(RecyclerView.NO_POSITION, 0)
    }
}
