/*
 * A current-rate marker for the DRT chart that inflates its own layout and recolours itself once
 * at construction: the marker line and the label background share one colour, and the text gets a
 * separate contrasting one.
 */
package app.chart.drt

import android.annotation.SuppressLint
import android.content.Context
import app.chart.helpers.createSolidPenStyle
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import com.mimenex.trading.R
import contextutil.getColorCompat
import app.chart.annotation.CurrentRateAnnotation

@SuppressLint("ViewConstructor")
class AxisMarkerAnnotation(
    context: Context,
    annotation: LineAnnotation
) : CurrentRateAnnotation(context, annotation, R.layout.axis_marker_annotation_layout_drt) {

    init {
        val color = context.getColorCompat(R.color.chartMarkerDrt)
        // The solid pen uses the same colour as the background set next, so the line and its label
        // read as one marker.
        markerLine.stroke = createSolidPenStyle(color)
        setBackgroundColor(color)
        setTextColor(context.getColorCompat(R.color.chartMarkerDrtText))
    }
}
