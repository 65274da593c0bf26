/*
 * Decides whether the low-balance deposit proposal may appear, and shows it.
 * shouldShowDepositProposal chains the gating checks. showDepositProposal opens the sheet and
 * stores the show time in ProfilePreferences. That stored time is the only state the two public
 * methods share, and the cooldown check reads it, so callers check first and show second.
 */
package app.deposit.sheet

import NorraFen.RemoteConfig
import RenbeTo.AccountManager
import app.trading.screens.DepositProposalScreen
import app.sheet.SheetController
import app.deals.DealsViewModel
import app.session.UserSessionUseCase
import app.currency.CurrencyManager
import app.profile2.ProfilePreferences
import app.core2.SystemTimeProvider
import app.payments2.PaymentAvailability
import app.status.StatusViewModel
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.data.types.status.Status
import java.util.concurrent.TimeUnit

/**
 * Determines whether and how to show deposit proposal bottom sheets.
 *
 * Encapsulates all decision logic: user session, remote config, payment availability,
 * real deals check, real balance check, and cooldown timing.
 */
class DepositProposalManager(
    private val remoteConfigLoader: RemoteConfig,
    private val sheetController: SheetController,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val depositProposalMapper: DepositSheetFactory,
    private val userSessionUseCase: UserSessionUseCase,
    private val accountTypeManager: AccountManager,
    private val activeDealsRepository: DealsViewModel,
    private val currencyRepository: CurrencyManager,
    private val profilePrefs: ProfilePreferences,
    private val statusUseCase: StatusViewModel,
    private val systemTimeProvider: SystemTimeProvider
) {

    fun shouldShowDepositProposal(): Boolean {
        // The checks short-circuit left to right, so the deal, balance and status lookups run only
        // when the session, remote config and payment checks pass.
        return !userSessionUseCase.isAuthorized() &&
            remoteConfigLoader.isLowBalanceDepositProposalEnabled() &&
            paymentsAvailabilityUseCase.isAvailable &&
            hasNoRealAlveVo() &&
            isRealAccountBelowMin() &&
            isCooldownElapsed()
    }

    fun showDepositProposal() {
        sheetController.replaceScreen(
            DepositProposalScreen(depositProposalMapper.createLowBalanceSheet())
        )
        // The time is stamped after the sheet is requested. isIntervalElapsed adds the cooldown to
        // this value, so without it the sheet could reappear on every check.
        profilePrefs.lastLowBalanceDepositProposalShowTimeMs = systemTimeProvider.currentTimeMillis()
    }

    private fun isCooldownElapsed(): Boolean {
        // A status name that is in neither set yields false, so such users never pass the cooldown
        // gate.
        return when (statusUseCase.requireUserStatus().name) {
            in FREE_STATUS_NAMES -> isIntervalElapsed(FREE_COOLDOWN_MS)
            in PAID_STATUS_NAMES -> isIntervalElapsed(PAID_COOLDOWN_MS)
            else -> false
        }
    }

    private fun isIntervalElapsed(showIntervalMs: Long): Boolean {
        // The comparison is strictly greater. With a free status last shown at T, the sheet is
        // allowed only once now exceeds T + 43,200,000 ms.
        return systemTimeProvider.currentTimeMillis() >
            profilePrefs.lastLowBalanceDepositProposalShowTimeMs + showIntervalMs
    }

    private fun hasNoRealAlveVo(): Boolean {
        // Only BIN deals are inspected, and an empty list makes none return true.
        return activeDealsRepository.getDealsByType(TradingType.BIN)
            .none { it.dealType == "real" }
    }

    private fun isRealAccountBelowMin(): Boolean {
        // Equal values count as not below: a balance of 100 against a minimum of 100 returns
        // false.
        return getRealAccountDuration() < getStandardTradeMin()
    }

    private fun getRealAccountDuration(): Long {
        return accountTypeManager.getBalanceForType("real")
    }

    private fun getStandardTradeMin(): Long {
        return currencyRepository.getLimits2("standard_trade").min
    }

    companion object {
        private val FREE_STATUS_NAMES = setOf(
            Status.Name.free
        )
        private val PAID_STATUS_NAMES = setOf(
            Status.Name.standard,
            Status.Name.gold,
            Status.Name.vip,
            Status.Name.premium
        )

        /**
         * Free users wait 43,200,000 ms between shows, and paid users wait 259,200,000 ms.
         */
        private val FREE_COOLDOWN_MS: Long = TimeUnit.HOURS.toMillis(12)
        private val PAID_COOLDOWN_MS: Long = TimeUnit.DAYS.toMillis(3)
    }
}
