/*
 * Builds the list of accounts to show, dropping them by payment configuration and by whether
 * tournament mode is active with a live tournament. getAccounts loads a filtered list into a
 * shared flow and, while it is collected, tab, account-type and balance listeners push fresh
 * lists. AccountsFlow filters each list again when it is emitted. wasTournamentEnabled keeps the
 * last seen tournament state, so a tab change refreshes only when that state flips.
 */
package accounts.viewmodel

import app.auth.popup.AssetSelector
import app.payments2.PaymentAvailabilityConfig
import app.tournament4.TournamentAvailability
import app.tournament4.TournamentRepository
import app.trading.assets.Asset
import app.trading.assets.AssetCallback
import app.trading.assets.AssetListener
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.Balance
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import solbeVia.onStartAndCompletion
import solbeVia.replayedSharedFlow
import RenbeTo.AccountManager

class AccountListFilter(
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val tournamentListRepository: TournamentRepository,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val tournamentsAvailabilityUseCase: TournamentAvailability,
) {
    /**
     * Reads only constructor parameters, so it can be evaluated before the listener fields below
     * are initialized.
     */
    private var wasTournamentEnabled: Boolean = isTournamentModeActive()
    private val accountsState = replayedSharedFlow<List<Account>>()

    // Re-applies the account filters to every list the upstream emits.
    class AccountsFlow(
        private val upstream: Flow<List<Account>>,
        private val listFilter: AccountListFilter
    ) : Flow<List<Account>> {
        override suspend fun collect(collector: FlowCollector<List<Account>>) {
            upstream.collect(FilteringCollector(collector, listFilter))
        }

        class FilteringCollector(
            private val collector: FlowCollector<List<Account>>,
            private val listFilter: AccountListFilter
        ) : FlowCollector<List<Account>> {
            override suspend fun emit(value: List<Account>) {
                // Uses the tournament state at emission time, which may differ from the state when
                // the list was loaded.
                val filteredValue = listFilter.applyFilters(value)
                collector.emit(filteredValue)
            }
        }
    }
    /**
     * False when no asset is selected; otherwise tournaments must be available and the current
     * asset must not allow the tournament account type.
     */
    fun isTournamentModeActive(): Boolean {
        val currentAsset = tabManager.currentAsset ?: return false
        return tournamentsAvailabilityUseCase.checkAvailable() &&
                !tabManager.isAccountTypeAllowed(currentAsset.misaRex, "tournament")
    }
    /**
     * A list is emitted before the flow is returned. Listeners exist only while the flow is
     * collected and are removed in reverse order afterwards.
     */
    fun getAccounts(): Flow<List<Account>> {
        refreshAccounts()
        return accountsState
            .onStartAndCompletion(
                onStart = {
                    tabManager.addAssetChangedListener(onTabChanged)
                    tabManager.addAssetDisabledListener(onAccountTypeChanged)
                    accountTypeManager.addBalanceListener(onBalanceChanged)
                },
                onCompletion = {
                    accountTypeManager.removeBalanceListener(onBalanceChanged)
                    tabManager.removeAssetDisabledListener(onAccountTypeChanged)
                    tabManager.removeAssetChangedListener(onTabChanged)
                }
            )
            .let {
                AccountsFlow(it, this)
            }
    }
    /** [getAccounts] under the name the increased-profit offer reads it by. */
    fun accountsFlow(): Flow<List<Account>> = getAccounts()

    /**
     * Held in fields so that removal passes the same instances that were added.
     */
    private val onTabChanged = AssetCallback { handleTournamentStateChange(it) }
    private val onAccountTypeChanged = AssetListener { handleAccountTypeChange(it) }
    private val onBalanceChanged = AccountManager.BalanceListener { handleBalanceUpdate(it) }
    private fun handleBalanceUpdate(it: Balance) {
        refreshAccounts()
    }
    // A tournament account that is no longer available forces a refresh.
    private fun handleAccountTypeChange(it: Asset) {
        if (!isTournamentModeActive() && accountTypeManager.getAccountType() == "tournament") {
            refreshAccounts()
        }
        // Updated whether or not a refresh happened, so the next tab change compares against this
        // state.
        wasTournamentEnabled = isTournamentModeActive()
    }
    private fun handleTournamentStateChange(it: Asset) {
        val isEnabled = isTournamentModeActive()
        // For example, a stored true with a current false refreshes once and stores false; equal
        // states do nothing.
        if (wasTournamentEnabled != isEnabled) {
            refreshAccounts()
            wasTournamentEnabled = isEnabled
        }
    }
    private fun refreshAccounts() {
        accountsState.tryEmit(loadFilteredAccounts())
    }

    private fun applyFilters(accounts: List<Account>): List<Account> {
        // Read once per list, so every account in it is judged against the same state.
        val isTournamentEnabled = isTournamentModeActive()
        return accounts.filter {
            isPaymentAllowed(it) && passesTournamentCheck(it, isTournamentEnabled)
        }
    }

    /**
     * A "real" account is kept only when isRestricted is true; every other type passes.
     */
    private fun isPaymentAllowed(account: Account) =
        account.accountType != "real" || paymentsAvailabilityConfig.isRestricted

    /**
     * Groups as: not a tournament account, or (mode active and tournament live).
     */
    private fun passesTournamentCheck(account: Account, isTournamentEnabled: Boolean) =
        account.accountType != "tournament" ||
                isTournamentEnabled && hasActiveTournament(account)

    /**
     * An unknown tournament id counts as not live.
     */
    private fun hasActiveTournament(account: Account) =
        tournamentListRepository.findTournament(account.relation!!.id)?.let { tournament ->
            tournamentTimelineStatusHelper.isLive(tournament)
        } ?: false
    fun loadFilteredAccounts(): List<Account> {
        // Reset here because the returned list was filtered with this state.
        wasTournamentEnabled = isTournamentModeActive()
        val accounts = accountTypeManager.getAccounts()
        return applyFilters(accounts)
    }
}
