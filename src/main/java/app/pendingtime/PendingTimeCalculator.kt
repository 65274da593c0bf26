/*
 * Derives deadlines and pending durations for transactions from three inputs: the processing
 * timestamp, the PendingTime fields (which are counted in days), and the user's status. The
 * instance methods read the current user status and the server clock. The companion functions are
 * pure and are also used by the text formatter. A missing status or a null pendingTime produces
 * the default duration or false rather than an exception.
 */
package app.pendingtime

import app.core2.ServerTimeProvider
import app.status.StatusViewModel
import app.transactions2.processedAtInMillis
import com.mimenex.trading.data.types.PendingTime
import com.mimenex.trading.data.types.UserTransaction
import com.mimenex.trading.data.types.WithdrawTransaction
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isGold
import com.mimenex.trading.data.types.status.isVipAtLeast
import java.util.concurrent.TimeUnit

class PendingTimeCalculator(
    private val serverTimeProvider: ServerTimeProvider,
    private val statusUseCase: StatusViewModel
) {

    /**
     * Without a status the three-day default is returned, so callers always get a pair.
     */
    fun getPendingDuration(): Pair<Long, TimeUnit> = statusUseCase.getUserStatus()
        ?.let { userStatus -> statusDuration(userStatus) }
        ?: defaultDuration

    /**
     * A transaction with no pendingTime has no deadline, and comparing the result to true turns
     * that null into false.
     */
    fun isDeadlinePassed(transaction: UserTransaction): Boolean =
        supportDeadline(transaction)?.let { deadline -> serverTimeProvider.currentTimeMillis() > deadline } == true

    /**
     * Returns false when no status is known. Otherwise a gold user's withdrawal processed at time
     * T times out once server time passes T plus 86,400,000 ms.
     */
    fun isWithdrawalTimedOut(transaction: WithdrawTransaction): Boolean =
        statusUseCase.getUserStatus()?.let { userStatus ->
            serverTimeProvider.currentTimeMillis() > withdrawalDeadline(transaction, userStatus)
        } == true

    private fun withdrawalDeadline(transaction: WithdrawTransaction, userStatus: UserStatus) =
        transaction.processedAtInMillis() + statusDurationMillis(userStatus)

    companion object {
        // Each pair becomes milliseconds in statusDurationMillis and text in the formatter, which
        // accepts only DAYS and HOURS.
        private val defaultDuration = Pair(3L, TimeUnit.DAYS)
        private val goldDuration = Pair(1L, TimeUnit.DAYS)
        private val vipDuration = Pair(4L, TimeUnit.HOURS)

        private fun maxTimeMillis(pendingTime: PendingTime) = TimeUnit.DAYS.toMillis(pendingTime.maxTime)
        private fun completedTimeMillis(pendingTime: PendingTime) = TimeUnit.DAYS.toMillis(completedTime(pendingTime))

        // Higher user statuses get shorter pending durations
        private fun statusDuration(userStatus: UserStatus): Pair<Long, TimeUnit> = when {
            // This is checked before isGold, so a status that satisfies both gets the four-hour
            // duration.
            userStatus.isVipAtLeast -> vipDuration
            userStatus.isGold -> goldDuration
            else -> defaultDuration
        }

        fun statusDurationMillis(userStatus: UserStatus): Long =
            statusDuration(userStatus).let { (amount, timeUnit) -> timeUnit.toMillis(amount) }

        // For "hour" timing the result is fixed at 1, whatever usualTime holds.
        fun usualDuration(pendingTime: PendingTime): Long =
            when (pendingTime.timing) {
                "hour" -> 1L
                else -> pendingTime.usualTime
            }

        // A supportTime of zero counts as unset and falls back to maxTime; for example,
        // supportTime 0 with maxTime 5 gives 5 days.
        fun effectiveSupportTime(pendingTime: PendingTime) =
            if (pendingTime.supportTime == 0L) pendingTime.maxTime else pendingTime.supportTime

        // Both a null and a zero supportCompletedTime fall back to maxTime.
        fun completedTime(pendingTime: PendingTime) =
            pendingTime.supportCompletedTime.let { completedTime ->
                if (completedTime == null || completedTime == 0L) pendingTime.maxTime else completedTime
            }

        fun supportDeadline(transaction: UserTransaction) =
            transaction.pendingTime?.let { transaction.processedAtInMillis() + it.supportTimeMillis }

        // The value is counted in days, so an effective support time of 2 becomes 172,800,000 ms.
        private val PendingTime.supportTimeMillis get() = TimeUnit.DAYS.toMillis(effectiveSupportTime(this))

        fun maxDeadline(transaction: UserTransaction): Long? =
            transaction.pendingTime?.let { transaction.processedAtInMillis() + maxTimeMillis(it) }

        fun completedDeadline(transaction: UserTransaction): Long? =
            transaction.pendingTime?.let { transaction.processedAtInMillis() + completedTimeMillis(it) }
    }
}
