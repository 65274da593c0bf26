/*
 * Specializes CurrentRateAnnotation with the axis marker layout and paints both its marker line
 * stroke and its own background in the chartMarker color.
 */
package app.chart.expiration

import android.annotation.SuppressLint
import android.content.Context
import app.chart.annotation.CurrentRateAnnotation
import app.chart.helpers.createSolidPenStyleDp
import app.contextutil.getColorCompat
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import com.mimenex.trading.R

@SuppressLint("ViewConstructor")
class AxisMarkerAnnotation(context: Context, annotation: LineAnnotation) :
    CurrentRateAnnotation(context, annotation, R.layout.axis_marker_annotation_layout_bin) {

    /**
     * Runs after the CurrentRateAnnotation constructor, so the inherited markerLine already exists
     * when its stroke is set here.
     */
    init {
        val color = context.getColorCompat(R.color.chartMarker)
        markerLine.setStroke(createSolidPenStyleDp(color))
        setBackgroundColor(color)
    }
}
