/*
 * Builds the text telling the user when a closed market opens again. getUnavailableMessage
 * compares the opening time with the schedule's current time. Less than a day ahead, it shows the
 * formatted opening time. Further out, the local weekday picks one of seven per-day strings.
 */
package app.assets

import android.content.Context
import app.datetime.DateUtils2
import app.datetime.toUtcDate
import app.datetime.utcToLocal
import app.money.MarketSchedule
import com.mimenex.trading.R
import java.time.DayOfWeek
import java.time.LocalDateTime

class MarketClosedMessage(private val context: Context, private val assetScheduleHelper: MarketSchedule) {
    /**
     * Each weekday string is read from resources only on first use, so the context must still be
     * valid then.
     */
    private val mondayText by lazy { context.getString(R.string.not_available_monday) }
    private val tuesdayText by lazy { context.getString(R.string.not_available_tuesday) }
    private val wednesdayText by lazy { context.getString(R.string.not_available_wednesday) }
    private val thursdayText by lazy { context.getString(R.string.not_available_thursday) }
    private val fridayText by lazy { context.getString(R.string.not_available_friday) }
    private val saturdayText by lazy { context.getString(R.string.not_available_saturday) }
    private val sundayText by lazy { context.getString(R.string.not_available_sunday) }

    private fun getMessageForDay(dayOfWeek: DayOfWeek): String {
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> mondayText
            DayOfWeek.TUESDAY -> tuesdayText
            DayOfWeek.WEDNESDAY -> wednesdayText
            DayOfWeek.THURSDAY -> thursdayText
            DayOfWeek.FRIDAY -> fridayText
            DayOfWeek.SATURDAY -> saturdayText
            DayOfWeek.SUNDAY -> sundayText
        }
    }

    fun getUnavailableMessage(openDateTime: LocalDateTime): String {
        val currentDateTime = assetScheduleHelper.currentDateTime()
        // Opening within the next day shows the time, otherwise the weekday
        return if (currentDateTime.plusDays(1).isAfter(openDateTime)) {
            val formattedTime = DateUtils2.timeFormat.format(openDateTime.toUtcDate())
            context.getString(R.string.not_available_hours, formattedTime)
        } else {
            // The weekday is taken after UTC-to-local conversion, so near midnight it can differ
            // from the UTC day.
            val weekDayOfNextTradingDay = openDateTime.utcToLocal().dayOfWeek
            getMessageForDay(weekDayOfNextTradingDay)
        }
    }
}
