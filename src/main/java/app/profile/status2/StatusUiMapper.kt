/*
 * Turns one status and the user's status record into the view object for that status's section of
 * the status screen. map passes both to private helpers: artwork and title by status name, a
 * premium-only info block, the tab state, an expiry notice for a temporary current status, and two
 * progress bars from createProgressPair. isCriteriaMet is shared by the progress and expiry paths,
 * so both judge the extension criteria the same way. The injected formatter and perks mapper are
 * the only state held between calls.
 */
package app.profile.status2

import app.datetime.DateFormatter
import app.profile.status.StatusSectionVO
import app.status.StatusIconMapper
import app.status.StatusResources
import com.mimenex.trading.R
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.compareTo
import com.mimenex.trading.data.types.status.isEqualTo
import com.mimenex.trading.data.types.status.isTemporary

class StatusUiMapper(
    private val dateFormatter: DateFormatter,
    private val statusInfoMapper: StatusInfoMapper,
) {

    fun map(
        status: Status,
        userStatus: UserStatus,
        cashbackPercentages: CashbackPercentages?,
    ): StatusSectionVO {
        // The pair is built once and split, so the deposit and turnover bars always come from the
        // same branch and the same progress record.
        val progress = createProgressPair(status, userStatus)
        val depositProgress = progress.first
        val turnoverProgress = progress.second
        return StatusSectionVO(
            statusGlowRes = getGlowResource(status.name),
            statusIconRes = StatusIconMapper.getStatusIcon40(status.name),
            statusTitle = StatusResources.toStatusText(status.name),
            statusInfo = createInfoClick(status),
            statusState = createStatusTabState(status, userStatus),
            expiration = createExpiryInfo(status, userStatus),
            depositProgress = depositProgress,
            turnoverProgress = turnoverProgress,
            statusInfoVOs = statusInfoMapper.perksForStatus(status, cashbackPercentages),
        )
    }

    // Progress toward keeping the current status, or toward unlocking a higher one.
    private fun createProgressPair(status: Status, userStatus: UserStatus):
        Pair<StatusSectionVO.Progress?, StatusSectionVO.Progress?> {
        val statusProgress = userStatus.saveStatusProgress
        val currentStatus = status.extensionCriteria
        val newStatus = status.unlockCriteria
        // The keep-status bars appear only on the user's own status while its extension criteria
        // are still unmet; once they are met, this falls through to the else branch.
        return if (status.isEqualTo(userStatus) && statusProgress != null && currentStatus != null &&
            !isCriteriaMet(statusProgress, currentStatus)
        ) {
            createDepositProgress(currentStatus, statusProgress) to
                createTurnoverProgress(currentStatus, statusProgress)
        } else {
            val newStatusProgress = userStatus.newStatusProgress
            // Unlock bars appear only for a status ranked above the user's and only when
            // new-status progress exists; every other case yields two nulls.
            if (status.compareTo(userStatus) > 0) {
                if (newStatusProgress != null) {
                    createDepositProgress(newStatus, newStatusProgress) to
                        createTurnoverProgress(newStatus, newStatusProgress)
                } else {
                    null to null
                }
            } else {
                null to null
            }
        }
    }

    /**
     * Either criterion is enough: with a deposits target of 100, deposits of 50 and turnover of
     * 300 against a 200 target, the deposits test fails but turnover still counts as met.
     */
    private fun isCriteriaMet(
        saveStatusProgress: UserStatus.Progress,
        extensionCriteria: Status.Criteria?,
    ): Boolean {
        val depositsCriteria = extensionCriteria?.deposits
        // Missing criteria count as met, so there is nothing to extend toward.
        return if (extensionCriteria == null) {
            true
        } else if (depositsCriteria != null && saveStatusProgress.deposits >= depositsCriteria) {
            true
        } else {
            saveStatusProgress.turnover >= extensionCriteria.turnover
        }
    }

    private fun createDepositProgress(
        criteria: Status.Criteria,
        progress: UserStatus.Progress,
    ): StatusSectionVO.Progress? {
        // A positive per-status deposits target wins over totalDeposits; with deposits null and
        // totalDeposits 500, the bar compares progress.totalDeposits against 500.
        val (currentStatusDeposit, currentStatusTotalDeposit) = criteria.deposits to criteria.totalDeposits
        return when {
            currentStatusDeposit != null && currentStatusDeposit > 0 ->
                StatusSectionVO.Progress(StatusSectionVO.Progress.ProgressType.DEPOSIT, progress.deposits, currentStatusDeposit)

            currentStatusTotalDeposit != null && currentStatusTotalDeposit > 0 ->
                StatusSectionVO.Progress(StatusSectionVO.Progress.ProgressType.DEPOSIT, progress.totalDeposits, currentStatusTotalDeposit)

            else -> null
        }
    }

    private fun createTurnoverProgress(
        criteria: Status.Criteria,
        progress: UserStatus.Progress,
    ): StatusSectionVO.Progress? {
        val currentStatusTurnover = criteria.turnover
        // A zero or negative turnover target gives no turnover bar.
        return if (currentStatusTurnover > 0) {
            StatusSectionVO.Progress(StatusSectionVO.Progress.ProgressType.TURNOVER, progress.turnover, currentStatusTurnover)
        } else {
            null
        }
    }

    private fun createExpiryInfo(
        status: Status,
        userStatus: UserStatus,
    ): StatusSectionVO.Expiration? {
        // Expiry is shown only for the user's own status, and only when that status is temporary.
        return if (status.isEqualTo(userStatus) && status.isTemporary) {
            val statusProgress = userStatus.saveStatusProgress
            val isCritermaMet = statusProgress?.let {
                isCriteriaMet(statusProgress, status.extensionCriteria)
            } ?: true
            // A missing expiry date becomes empty text rather than dropping the expiry block.
            StatusSectionVO.Expiration(userStatus.expireAt?.let { dateFormatter.formatCompact(date = it) }.orEmpty(), isCritermaMet)
        } else {
            null
        }
    }

    private fun getGlowResource(statusName: String): Int =
        when (Status.Name.fromValue(statusName)) {
            Status.Name.FREE -> R.drawable.pic_status_glow_free
            Status.Name.STANDARD -> R.drawable.pic_status_glow_standard
            Status.Name.GOLD -> R.drawable.pic_status_glow_gold
            Status.Name.VIP -> R.drawable.pic_status_glow_vip
            Status.Name.PREMIUM -> R.drawable.pic_status_glow_premium
        }

    private fun createInfoClick(status: Status): StatusSectionVO.StatusInfo? =
        when (Status.Name.fromValue(status.name)) {
            // Only PREMIUM gets an info block: the fixed "5%" text, the unlock deposit, and twice
            // that deposit, so 1000 gives 1000 and 2000, while a null deposit gives 0 and 0.
            Status.Name.PREMIUM -> StatusSectionVO.StatusInfo.Premium(
                StatusResources.toStatusText(status.name),
                "5%",
                status.unlockCriteria.deposits ?: 0,
                (status.unlockCriteria.deposits ?: 0) * 2,
            )

            else -> null
        }

    private fun createStatusTabState(status: Status, userStatus: UserStatus): StatusSectionVO.StatusState? =
        when {
            // The ranking check runs first, so any status below the user's is UNLOCKED; a name
            // match gives CURRENT, and higher statuses get no state.
            status.compareTo(userStatus) < 0 -> StatusSectionVO.StatusState.UNLOCKED
            status.name == userStatus.name -> StatusSectionVO.StatusState.CURRENT
            else -> null
        }

    companion object
}
