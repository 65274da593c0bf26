package app.cashback

import app.core2.ServerTimeProvider
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.cashback.findActualCashback
import com.mimenex.trading.data.types.cashback.findFutureCashback
import com.mimenex.trading.data.types.cashback.findTodayReceivedCashback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Date

class CashbackProvider(
    private val serverTimeProvider: ServerTimeProvider,
    private val cashbackRepository: CashbackRepository
) {

    val percentagesFlow: Flow<CashbackPercentages?> = cashbackRepository.percentagesFlow
    /**
     * A null list from the repository stays null, so no placeholders are added.
     */
    val cashbacksFlow: Flow<List<Cashback>?> = this.cashbackRepository.cashbacksFlow.map { list ->
        list?.addZeroCashbacks()
    }

    /**
     * Placeholders come before the real cashbacks in the new list. The receiver list is not
     * modified.
     */
    private fun List<Cashback>.addZeroCashbacks(): List<Cashback> {
        val allCashbacks = mutableListOf<Cashback>()

        val futureCashback = findFutureCashback()
        if (futureCashback == null) {
            allCashbacks.add(createZeroFutureCashback())
        }

        val actualCashback = findActualCashback()
        // The zero placeholder for the current day is added only when there is no actual cashback
        // and none was received today. That check uses server time.
        if (actualCashback == null && findTodayReceivedCashback(serverTimeProvider.getServerTimeMs()) == null) {
            allCashbacks.add(createZeroActualCashback())
        }

        allCashbacks.addAll(this)
        return allCashbacks
    }

    /**
     * The future placeholder spans the next cashback day, from the next 01:00 UTC start to the one
     * after it.
     */
    private fun createZeroFutureCashback() = Cashback(
        "zero_future_cashback",
        0,
        null,
        null,
        "new",
        Date(getNextDayStartMillis()),
        Date(getDayAfterNextStartMillis()),
    )

    private fun createZeroActualCashback() = Cashback(
        "zero_actual_cashback",
        0,
        null,
        null,
        "available",
        Date(getDayStartMillis()),
        Date(getNextDayStartMillis()),
    )

    /**
     * Returns the current cashback percentages, or null if none are available.
     */
    fun getCurrentPercentages(): CashbackPercentages? {
        return cashbackRepository.cashbackPercentages
    }

    /**
     * Returns the current cashbacks with zero placeholders added where needed,
     * or null if there are none.
     */
    fun fetchCashbacks(): List<Cashback>? {
        return cashbackRepository.cashbacks?.addZeroCashbacks()
    }

    /**
     * Refreshes the cashback percentages.
     */
    suspend fun refreshCashbacks() {
        cashbackRepository.refreshPercentages()
    }

    /**
     * Reloads the cashback list itself. Percentages are refreshed by refreshCashbacks.
     */
    suspend fun reloadCashbacks() {
        cashbackRepository.refreshCashbacks()
    }

    /**
     * Receives the cashback with the given guid.
     */
    suspend fun receiveCashback(guid: String) {
        cashbackRepository.removeCashback(guid)
    }

    companion object {
        private val ZONE_OFFSET: ZoneOffset = ZoneOffset.UTC

        // A cashback day starts at 01:00 UTC.
        private const val DAY_START_HOUR = 1

        /**
         * Start of the current cashback day in epoch millis.
         */
        private fun getDayStartMillis(): Long {
            // Placeholder dates come from the device clock via Instant.now(), not from
            // serverTimeProvider.
            return currentBusinessDate()
                .atTime(DAY_START_HOUR, 0)
                .toInstant(ZONE_OFFSET)
                .toEpochMilli()
        }

        /**
         * Start of the cashback day after the next one in epoch millis.
         */
        private fun getDayAfterNextStartMillis(): Long {
            return currentBusinessDate()
                .plusDays(2)
                .atTime(DAY_START_HOUR, 0)
                .toInstant(ZONE_OFFSET)
                .toEpochMilli()
        }

        /**
         * Start of the next cashback day in epoch millis.
         */
        private fun getNextDayStartMillis(): Long {
            return currentBusinessDate()
                .plusDays(1)
                .atTime(DAY_START_HOUR, 0)
                .toInstant(ZONE_OFFSET)
                .toEpochMilli()
        }

        /**
         * Returns the current "business date".
         * If before 01:00 UTC, return the previous calendar date.
         * Otherwise, return today's date.
         */
        private fun currentBusinessDate(): LocalDate {
            // Example: at 00:30 UTC on the 5th the business date is the 4th, so the day starts at
            // 01:00 UTC on the 4th and the next one at 01:00 UTC on the 5th. At exactly 01:00 it
            // is already the 5th.
            val now = Instant.now().atZone(ZONE_OFFSET)
            val today = now.toLocalDate()
            return if (now.toLocalTime().isBefore(LocalTime.of(DAY_START_HOUR, 0))) {
                today.minusDays(1)
            } else {
                today
            }
        }
    }
}
