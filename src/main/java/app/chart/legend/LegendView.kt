/*
 * Hosts an inflated legend layout with an indicator name and a row of marker views, and fills it
 * from a LocalizedLabel. setLegendVo reuses existing marker children before adding new ones, so
 * repeated calls never grow the row beyond the largest marker count seen so far.
 */
package app.chart.legend

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.ViewTechnicalIndicatorLegendBinding
import ui.binding.ViewBindingReflector

class LegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTechnicalIndicatorLegendBinding =
        ViewBindingReflector(ViewTechnicalIndicatorLegendBinding::class.java)
            .inflateBinding(context.layoutInflater, this, true)

    fun setLegendVo(vo: LocalizedLabel) {
        with(binding) {
            indicatorNameLabel.setText(vo.text)
            var index = 0
            val maxCount = markersLayout.childCount
            for (i in 0 until maxCount) {
                val item = markersLayout.getChildAt(i)
                // Only LegendMarkerView children use up a marker; any other child is shown but
                // skipped. With four marker children and one marker, the first child is filled and
                // three are hidden. With two children and three markers, both are filled and the
                // loop below adds one more.
                if (index < vo.markers.size) {
                    item.isVisible = true
                    if (item is LegendMarkerView) {
                        item.setLegendMarkerItem(vo.markers[index])
                        index++
                    }
                } else {
                    item.isVisible = false
                }
            }
            // Add marker views for the items that existing children could not hold.
            while (index < vo.markers.size) {
                markersLayout.addView(
                    LegendMarkerView(context).also {
                        it.setLegendMarkerItem(vo.markers[index])
                    }
                )
                index++
            }
        }
    }

    fun setOnClickListener(listener: () -> Unit) {
        binding.clickableView.setOnClickListener { listener.invoke() }
    }

}
