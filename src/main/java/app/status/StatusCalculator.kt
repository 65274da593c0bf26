package app.status

import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.first

/**
 * Унифицированный калькулятор статусов
 */
class StatusCalculator(
    private val statusUseCase: StatusUseCase
) {

    companion object {}

    /**
     * Находит следующий статус, доступный для пользователя
     */
    fun findNextStatus(depositAmount: Long): Status {
        // Descending order makes find return the greatest status whose criteria are met.
        val statuses = statusUseCase.requireStatuses().sortedDescending()
        val userStatus = statusUseCase.requireUserStatus()
        // Without progress data, the greatest status is returned.
        val nextStatusProgress = userStatus.newStatusProgress ?: return statuses.first()

        return statuses
            .asSequence()
            .find { status ->
                val nextStatusCriteria = status.unlockCriteria
                val totalDeposits = nextStatusProgress.totalDeposits
                val deposits = nextStatusProgress.deposits

                // A null criterion never counts as reached. depositAmount is added to the total and
                // the deposit itself adds one to the number of deposits: a criterion of 500 with a total
                // of 300 and a deposit of 200 gives 500 <= 500, so it is reached.
                val totalCriteriaReached = nextStatusCriteria.totalDeposits?.let { it <= totalDeposits + depositAmount } ?: false
                val depositsCriteriaReached = nextStatusCriteria.deposits?.let { it <= deposits + 1 } ?: false
                totalCriteriaReached || depositsCriteriaReached
            } ?: statuses.last()
    }

    /**
     * Сколько депозитов осталось внести для получения или продления статуса
     */
    fun getDepositsRemaining(statusName: String): Long {
        val status = statusUseCase.requireStatuses().first(statusName)
        val userStatus = statusUseCase.requireUserStatus()

        val isCurrentStatus = status.name == userStatus.name
        // The user's current status uses extension criteria and saved progress; any other status
        // uses unlock criteria and new-status progress.
        val criteria = if (isCurrentStatus) status.extensionCriteria else status.unlockCriteria
        val statusProgress = if (isCurrentStatus) userStatus.saveStatusProgress else userStatus.newStatusProgress

        if (criteria == null || statusProgress == null) return 0L

        // The total-deposits criterion takes precedence over the deposit count. Surplus is
        // clamped, so requiring 1000 with 1200 gives 0.
        return (criteria.totalDeposits?.let { requiredDeposits ->
            requiredDeposits - statusProgress.totalDeposits
        } ?: criteria.deposits?.let { requiredDeposits ->
            requiredDeposits - statusProgress.deposits
        })?.coerceAtLeast(0) ?: 0L
    }
}
