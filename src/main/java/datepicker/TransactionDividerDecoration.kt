/*
 * Draws a thin divider along the top edge of each visible RecyclerView row whose adapter position
 * is known, above 0, and whose view type is 0, indented past the icon column. Sizes and the paint
 * colour are resolved once from the Context at construction, and onDraw reuses them on every
 * frame, drawing beneath the item views.
 */
package datepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.contextutil.getColorCompat
import app.contextutil.getDimensionPixelOffset
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.R

internal class TransactionDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

  private val dividerPaint: Paint = Paint()
  /**
   * Density truncated to Int, so the line is roughly one dp tall, e.g. density 2.75 gives 2
   * pixels.
   */
  private val dividerHeight = context.resources.displayMetrics.density.toInt()
  private val margin = context.getDimensionPixelOffset(R.dimen.margin_m)
  private val iconSize = context.getDimensionPixelOffset(R.dimen.icon_system_m)
  /**
   * e.g. a 24px icon and 16px margin give a 56px left inset.
   */
  private val insetLeft = iconSize + (margin * 2)

  init {
    dividerPaint.color = context.getColorCompat(R.color.strokeDivider)
    dividerPaint.isAntiAlias = true
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    canvas.save()

    val count = parent.childCount
    for (index in 0 until count) {
      val child = parent.getChildAt(index)
      val position = parent.getChildAdapterPosition(child)
      // Without an adapter there is no view type to check, so the child is skipped.
      val adapter = parent.adapter ?: continue
      if (adapter.hasDividerAt(position)) {
        // Divider line along the top edge, indented past the icon column
        val bounds = Rect()
        // Bounds include decorations and margins, so the line sits at the row's decorated top.
        parent.getDecoratedBoundsWithMargins(child, bounds)
        bounds.bottom = bounds.top + dividerHeight
        bounds.left += insetLeft
        canvas.drawRect(bounds, dividerPaint)
      }
    }

    canvas.restore()
  }

  // No divider before the first item or for items whose view type is not 0
  private fun RecyclerView.Adapter<*>.hasDividerAt(position: Int) =
    position != -1 && position != 0 && getItemViewType(position) == 0

  private companion object
}
