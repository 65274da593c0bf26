/*
 * Turns candle time frames into display text and selector state. buildState maps each frame to a
 * selector item labelled by formatLong and flags the current one, while formatShort gives a
 * compact form such as a number followed by a one-letter unit. Both formatters choose a unit by
 * checking which companion set holds the frame, convert its millisecond length with TimeUnit, and
 * throw for frames outside every set. The label strings are read from the context once, when the
 * instance is created.
 */
package app.chart.timeframe

import android.content.Context
import contextutil.getQuantityTextWithArgs
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.R
import java.util.concurrent.TimeUnit
import selector.SelectorItem

class TimeFrameLabelFormatter(
    private val context: Context,
) {

    /**
     * These strings are resolved only at construction, so later resource changes do not reach an
     * existing instance.
     */
    private val secondLabel = context.getString(R.string.sec)
    private val minuteLabel = context.getString(R.string.min)
    private val secondShortLabel = context.getString(R.string.s)
    private val minuteShortLabel = context.getString(R.string.m)
    private val hourShortLabel = context.getString(R.string.h)
    private val dayShortLabel = context.getString(R.string.d)

    companion object {

        const val VISIBLE_COUNT = 8

        // Set membership alone picks the unit and the conversion, so a frame must sit in exactly
        // one set to be formatted.
        private val secondFrames = setOf(
            CandleTimeFrame.ONE_SECOND,
            CandleTimeFrame.FIVE_SECONDS,
            CandleTimeFrame.FIFTEEN_SECONDS,
        )

        private val minuteFrames = setOf(
            CandleTimeFrame.ONE_MINUTE,
            CandleTimeFrame.FIVE_MINUTES,
            CandleTimeFrame.FIFTEEN_FIVE_MINUTES,
            CandleTimeFrame.THIRTY_MINUTES,
        )

        private val hourFrames = setOf(
            CandleTimeFrame.ONE_HOUR,
            CandleTimeFrame.THREE_HOURS,
        )

        private val dayFrames = setOf(
            CandleTimeFrame.ONE_DAY,
        )

    }

    fun buildState(
        timeFrames: List<CandleTimeFrame>,
        currentTimeFrame: CandleTimeFrame,
        isBlitzLabelVisible: Boolean,
    ): TimeFrameScreenVO {
        return TimeFrameScreenVO(
            timeFrameSelectorItems = buildItems(timeFrames, currentTimeFrame),
            isBlitzLabelVisible = isBlitzLabelVisible,
        )
    }

    private fun buildItems(
        timeFrames: List<CandleTimeFrame>,
        currentTimeFrame: CandleTimeFrame,
    ): List<SelectorItem<CandleTimeFrame>> {
        // Selection compares by reference, so only an element that is the same instance as
        // currentTimeFrame is flagged. An empty input list gives an empty item list.
        return timeFrames
            .map { createItem(it, it === currentTimeFrame) }
    }

    private fun createItem(timeFrame: CandleTimeFrame, isSelected: Boolean): SelectorItem<CandleTimeFrame> {
        return SelectorItem(
            id = timeFrame.name,
            image = null,
            text = formatLong(timeFrame),
            isSelected = isSelected,
            isRemoveButtonVisible = false,
            isWrapContent = true,
            data = timeFrame,
        )
    }

    fun formatShort(timeFrame: CandleTimeFrame): String {
        return when {
            secondFrames.contains(timeFrame) -> {
                // TimeUnit conversion truncates toward zero. For example, a frame of 5000 ms gives
                // 5 seconds.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeFrame.toMillis())
                seconds to secondShortLabel
            }

            minuteFrames.contains(timeFrame) -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(timeFrame.toMillis())
                minutes to minuteShortLabel
            }

            hourFrames.contains(timeFrame) -> {
                val hours = TimeUnit.MILLISECONDS.toHours(timeFrame.toMillis())
                hours to hourShortLabel
            }

            dayFrames.contains(timeFrame) -> {
                val days = TimeUnit.MILLISECONDS.toDays(timeFrame.toMillis())
                days to dayShortLabel
            }

            else -> {
                error("Not found time frame: $timeFrame")
            }
        }.let { (value, unit) ->
            "%d%s".format(value, unit)
        }
    }

    fun formatLong(timeFrame: CandleTimeFrame): String {
        return when {
            secondFrames.contains(timeFrame) -> {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeFrame.toMillis())
                "%d %s".format(seconds, secondLabel)
            }

            minuteFrames.contains(timeFrame) -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(timeFrame.toMillis())
                "%d %s".format(minutes, minuteLabel)
            }

            hourFrames.contains(timeFrame) -> {
                // The count is narrowed to Int because it is used both as the plural quantity and
                // as the format argument. For example, 3 selects the plural form for 3.
                val hours = TimeUnit.MILLISECONDS.toHours(timeFrame.toMillis()).toInt()
                getQuantityTextWithArgs(
                    context = context,
                    pluralsRes = R.plurals.hours_placeholder,
                    quantity = hours,
                    hours
                )
            }

            dayFrames.contains(timeFrame) -> {
                val days = TimeUnit.MILLISECONDS.toDays(timeFrame.toMillis()).toInt()
                getQuantityTextWithArgs(
                    context = context,
                    pluralsRes = R.plurals.days,
                    quantity = days,
                    days.toString()
                )
            }

            else -> {
                // This throws IllegalStateException for any frame missing from all four sets,
                // which matches formatShort.
                error("Not found time frame: $timeFrame")
            }
        }
    }

}
