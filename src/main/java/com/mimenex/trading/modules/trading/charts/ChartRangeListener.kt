/*
 * Receives changes to the visible chart range, either numeric or by date.
 */
package com.mimenex.trading.modules.trading.charts

import com.ixvevio.data.model.DateRange
import com.ixvevio.data.model.DoubleRange

interface ChartRangeListener {
    fun onDoubleRangeChanged(visibleRange: DoubleRange)
    fun onDateRangeChanged(visibleRange: DateRange)
}
