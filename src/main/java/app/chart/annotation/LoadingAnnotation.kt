/*
 * Places a 20 dp ProgressBar spinner on a chart, centred on the point supplied through the chart's
 * update callback.
 */
package app.chart.annotation

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.DimensionUtils
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.charting.visuals.layout.CanvasLayout
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

class LoadingAnnotation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomAnnotation(context, attrs), ChartUpdateListener {

    init {
        // attrs are passed to the spinner as well as to the annotation.
        contentView = SpinnerView(context, attrs)
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        verticalAnchorPoint = VerticalAnchorPoint.Center
    }

    /**
     * Only the coordinates are stored here. Attach state and visibility are not checked, and no
     * refresh is requested.
     */
    override fun onChartUpdate(x: Double, y: Double, isOnScreen: Boolean) {
        x1 = x
        y1 = y
    }

    private class SpinnerView constructor(context: Context?, attrs: AttributeSet?) :
        ProgressBar(context, attrs) {

        init {
            // dpToPx gives a float pixel size, which is truncated to an int and used for both
            // width and height in the chart's CanvasLayout.
            val size = DimensionUtils.dpToPx(20f).toInt()
            val params = CanvasLayout.LayoutParams(size, size)
            layoutParams = params
        }

    }

}
