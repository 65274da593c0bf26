/*
 * Turns chart timestamps in milliseconds into labels padded with a space on each side, choosing
 * precision by comparing the value with the current time. Both Calendar fields are reused and
 * overwritten on every call.
 */
package com.mimenex.trading.modules.trading.charts

import app.datetime.DateFormatter
import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ChartDateLabelProvider(private val dateFormatter: DateFormatter) : DateLabelProvider() {
    private val nowCalendar = Calendar.getInstance()
    private val valueCalendar = Calendar.getInstance()

    override fun formatLabel(dataValue: Double): CharSequence {
        nowCalendar.timeInMillis = System.currentTimeMillis()
        valueCalendar.timeInMillis = dataValue.toLong()
        // Values that are not on a whole minute keep their seconds; otherwise the date is shown only for other days
        val label = when {
            // For example, 90,500 ms gives a remainder of 30,500 against 60,000, so the label
            // keeps its seconds.
            valueCalendar.timeInMillis % ONE_MINUTE_MILLIS != 0L -> dateFormatter.formatMediumTime(valueCalendar.time)
            nowCalendar[Calendar.YEAR] == valueCalendar[Calendar.YEAR] &&
                nowCalendar[Calendar.DAY_OF_YEAR] == valueCalendar[Calendar.DAY_OF_YEAR] -> dateFormatter.formatShortTime(valueCalendar.time)
            else -> dateFormatter.formatDateTimeLong(valueCalendar.time)
        }
        // The spaces on each side keep labels apart on the axis.
        return " $label "
    }

    companion object {
        const val MAX_LABEL_PRECISION = 8
        private val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
