package app.chart.indicators2

import com.ixvevio.charting.model.dataSeries.XyDataSeries

// Updates the last point when its X equals xValue; otherwise appends a new point.
fun <X : Comparable<X>, Y : Comparable<Y>> XyDataSeries<X, Y>.appendOrUpdate(xValue: X, yValue: Y) {
    if (hasValues) {
        if (xValues.last() == xValue) {
            // hasValues ensures at least one point, so count - 1 is a valid index.
            updateYAt(count - 1, yValue)
        } else {
            append(xValue, yValue)
        }
    } else {
        append(xValue, yValue)
    }
}

// Removes the last point when its X equals xValue.
fun <X : Comparable<X>, Y : Comparable<Y>> XyDataSeries<X, Y>.removeLast(xValue: X) {
    if (hasValues) {
        if (xValues.last() == xValue) {
            removeAt(count - 1)
        }
    }
}
