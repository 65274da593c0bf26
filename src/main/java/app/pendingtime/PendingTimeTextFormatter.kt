/*
 * Turns PendingTime values and the status-based pending duration into localized plural strings.
 * Day counts go through formatDays, which picks a working-days plural when onlyWorkingDays is set.
 * The day values come from PendingTime directly or from the calculator's companion functions,
 * while the status duration comes from the injected calculator instance. Unknown timings or time
 * units throw IllegalStateException.
 */
package app.pendingtime

import android.content.Context
import app.contextutil.getQuantityTextWithArgs
import com.mimenex.trading.R
import com.mimenex.trading.data.types.PendingTime
import java.util.concurrent.TimeUnit

class PendingTimeTextFormatter(
    private val context: Context,
    private val transactionSupportTimeUseCase: PendingTimeCalculator
) {

    /**
     * The Long day count is narrowed with toInt both for choosing the plural form and as the
     * format argument.
     */
    private fun formatDays(pendingTime: PendingTime, days: Long) =
        context.getQuantityTextWithArgs(
            resId = if (pendingTime.onlyWorkingDays) R.plurals.workdays_placeholder else R.plurals.days,
            quantity = days.toInt(),
            days.toInt()
        )

    fun formatMaxTime(pendingTime: PendingTime): String =
        formatDays(pendingTime, pendingTime.maxTime)

    /**
     * Only "day" and "hour" timings are accepted; "day" respects onlyWorkingDays, while hours
     * always use the hours plural.
     */
    fun formatUsualTime(pendingTime: PendingTime): String = pendingTime.usualTime.let { usualTime ->
        when (pendingTime.timing) {
            "day" -> formatDays(pendingTime, usualTime)
            "hour" -> context.getQuantityTextWithArgs(
                resId = R.plurals.hours_placeholder,
                quantity = usualTime.toInt(),
                usualTime
            )
            else -> throw IllegalStateException("Unknown transaction pending timing: ${pendingTime.timing}")
        }
    }

    fun formatSupportTime(pendingTime: PendingTime): String =
        formatDays(pendingTime, PendingTimeCalculator.effectiveSupportTime(pendingTime))

    fun formatCompletedTime(pendingTime: PendingTime): String =
        formatDays(pendingTime, PendingTimeCalculator.completedTime(pendingTime))

    /**
     * The calculator supplies the unit, and this function has no PendingTime, so onlyWorkingDays
     * cannot apply.
     */
    fun formatPendingTimeLeft(): String = transactionSupportTimeUseCase.getPendingDuration().let { (timeAmount, timeUnit) ->
        when (timeUnit) {
            // Days here always use the plain days plural, never the working-days one.
            TimeUnit.DAYS -> context.getQuantityTextWithArgs(
                resId = R.plurals.days,
                quantity = timeAmount.toInt(),
                timeAmount
            )
            // Reached for VIP users, whose status duration is four hours.
            TimeUnit.HOURS -> context.getQuantityTextWithArgs(
                resId = R.plurals.hours_placeholder,
                quantity = timeAmount.toInt(),
                timeAmount
            )
            else -> throw IllegalStateException("Unsupported timeUnit: $timeUnit")
        }
    }

    // Usual duration followed by the formatted maximum duration, e.g. "2-5 days"
    fun formatRange(pendingTime: PendingTime): String = String.format(
        "%s-%s",
        PendingTimeCalculator.usualDuration(pendingTime),
        formatDays(pendingTime, pendingTime.maxTime)
    )
}
