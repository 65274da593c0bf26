/*
 * Shows one legend entry as a small oval color marker followed by a text label, laid out in a row.
 * Both child views are created in field initializers and added in init. setLegendMarkerItem then
 * updates them in place, so one view can be reused for another item.
 */
package app.chart.legend

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.contextutil.getColor
import app.contextutil.getDimensionPixelOffset
import app.contextutil.getDrawable
import com.mimenex.trading.R
import drawables.DrawableUtils

class LegendMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val markerView = createMarkerView()
    private val labelView = createLabelView()

    init {
        addView(markerView)
        addView(labelView)
    }

    private fun createLabelView(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = getDimensionPixelOffset(context, R.dimen.margin_xs)
            }
            TextViewCompat.setTextAppearance(this, R.style.CaptionText_1)
            setTextColor(getColor(context, R.color.textPrimary))
        }
    }

    private fun createMarkerView(): View {
        return View(context).apply {
            val side = getDimensionPixelOffset(context, R.dimen.legend_color_marker_side)
            layoutParams = LinearLayout.LayoutParams(
                side,
                side
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                marginEnd = getDimensionPixelOffset(context, R.dimen.margin_xxs)
            }
            // mutate() gives this view its own copy of the oval drawable, so tinting it in
            // setLegendMarkerItem does not change other markers loaded from the same resource.
            background = getDrawable(context, R.drawable.background_oval).mutate()
        }
    }

    /**
     * A null color hides the marker and leaves its earlier tint as it was, while the label is
     * always set. For example, an item with color null and label "A" shows only the text.
     */
    fun setLegendMarkerItem(marker: LegendMarkerItem) {
        marker.color?.let { DrawableUtils.setTint(markerView.background, it) }
        markerView.isVisible = marker.color != null
        labelView.text = marker.label
    }


}
