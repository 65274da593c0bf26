package app.chart.indicators2

import com.ixvevio.charting.model.dataSeries.XyyDataSeries

fun <X : Comparable<X>, Y : Comparable<Y>> XyyDataSeries<X, Y>.appendOrUpdateLast(
    xValue: X,
    yValue: Y,
    y1Value: Y
) {
    if (hasValues) {
        // The last point is updated when its x equals xValue; otherwise a new point is appended.
        if (xValues.last() == xValue) {
            updateYAt(count - 1, yValue)
            updateY1At(count - 1, y1Value)
        } else {
            append(xValue, yValue, y1Value)
        }
    } else {
        append(xValue, yValue, y1Value)
    }
}

fun <X : Comparable<X>, Y : Comparable<Y>> XyyDataSeries<X, Y>.removeLastIfEqual(xValue: X) {
    if (hasValues) {
        if (xValues.last() == xValue) {
            removeAt(count - 1)
        }
    }
}
