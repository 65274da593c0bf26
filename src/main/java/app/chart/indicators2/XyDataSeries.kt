package app.chart.indicators2

import com.ixvevio.charting.model.dataSeries.XyDataSeries

// Appends to an empty series; otherwise only updates the last point when its X equals xValue.
fun <X : Comparable<X>, Y : Comparable<Y>> XyDataSeries<X, Y>.appendOrUpdate(xValue: X, yValue: Y) {
    if (hasValues) {
        // A different last X changes nothing: last X 5 with xValue 6 neither appends nor updates.
        if (xValues.last() == xValue) {
            // hasValues ensures at least one point, so count - 1 is a valid index.
            updateYAt(count - 1, yValue)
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
