/*
 * Keeps the accounts fetched by accountsLoader in a state flow keyed by account id, and tracks
 * which account type and id are selected. loadAccounts drops tournament accounts that are not
 * allowed or not found, stores the rest, then restores the selection saved in commonPrefs, falling
 * back to demo. Socket pushes go through updateAccount, which merges an account only if its
 * balanceVersion is not older than the stored one. It announces the balance to balanceFlow and
 * BalanceListeners only when the version strictly grows. setAccountType writes the selection to
 * the replayed flows and to preferences, then calls the AccountTypeListeners synchronously.
 */
package RenbeTo

import delegates.asDelegate
import app.cache.CacheResetErrors
import app.cache.Resettable
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.Balance
import com.mimenex.trading.data.types.accountId
import solbeVia.bufferedSharedFlow
import solbeVia.replayedSharedFlow
import delegates.withDefault
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import app.loading.LoadingStateRepository
import app.phoenix.listener.PhoenixEventListener
import app.browser.tabs.CommonPreferences
import reporting.ErrorReporter
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.tournament4.FttAvailabilityChecker
import app.tournament4.TournamentRepository

/**
 * Single source of truth for all account and balance state.
 */
class AccountManager(
    phoenixSocketConnection: PhoenixSocketConnection,
    scope: CoroutineScope,
    private val accountsLoader: AccountsFetcher,
    private val tournamentsAvailabilityConfig: FttAvailabilityChecker,
    private val commonPrefs: CommonPreferences,
    private val tournamentListRepository: TournamentRepository,
) : LoadingStateRepository(scope), Resettable {

    // =========================================================================
    // REGION 1 — FIELDS
    // =========================================================================

    private val accountsStateMutable = MutableStateFlow<Map<String, Account>>(emptyMap())
    /**
     * Read-only view of the map, so callers can collect it but cannot write to it.
     */
    private val accountsState: Flow<Map<String, Account>> = accountsStateMutable
    /**
     * Reads and writes go through accountsStateMutable. storeAccounts replaces the whole map,
     * while updateAccount edits it atomically through update.
     */
    private var accountsById: Map<String, Account> by accountsStateMutable.asDelegate()

    /**
     * Despite its name, this holds the AccountTypeListeners that setAccountType calls.
     * Copy-on-write sets allow adding or removing a listener while forEach iterates, and a
     * listener added twice is stored once.
     */
    private val balanceListeners = CopyOnWriteArraySet<AccountTypeListener>()
    private val balanceListenersSet = CopyOnWriteArraySet<BalanceListener>()

    /**
     * Only publishBalance emits here, with tryEmit, so emitting never suspends the caller.
     */
    private val balanceFlow = bufferedSharedFlow<Balance>()
    private val balanceState: Flow<Balance> = balanceFlow

    private val currentAccountTypeFlow = replayedSharedFlow<String>()
    private val currentAccountTypeState: Flow<String> = currentAccountTypeFlow
    /**
     * Only setAccountType writes this, through the private setter.
     */
    var currentAccountType: String by currentAccountTypeFlow.withDefault("demo")
        private set

    private val currentAccountIdFlow = replayedSharedFlow<String>()
    private val currentAccountIdState: Flow<String> = currentAccountIdFlow
    /**
     * For a tournament this is "tournament" followed by the id, for example "tournament42".
     * Otherwise it equals the account type.
     */
    var currentAccountId: String by currentAccountIdFlow.withDefault("demo")
        private set

    /**
     * combine emits only after both sources have produced a value, then again whenever either the
     * map or the selected id changes.
     */
    private val accountState: Flow<Account?> = combine(
        accountsState,
        currentAccountIdState,
    ) { accountsById, accountId ->
        findAccount(accountsById, accountId)
    }

    /**
     * Both socket listeners feed updateAccount, and init registers them.
     */
    private val phoenixAddAccountListener = object : PhoenixEventListener<Account>(Topics.AccountTopic.balanceCreated) {
        override fun onAction(data: Account) {
            updateAccount(data)
        }
    }

    private val phoenixBalanceListener = object : PhoenixEventListener<Account>(Topics.AccountTopic.balancePayload) {
        override fun onAction(data: Account) {
            updateAccount(data)
        }
    }

    override fun doLoad() {
        // Fetches only from retryable states, so repeated calls during a load or after success do
        // nothing. reload below fetches unconditionally.
        if (loadingState in LoadingStateRepository.retryableStates) {
            launchLoading { loadAccounts() }
        }
    }

    fun reload() {
        launchLoading { loadAccounts() }
    }

    // =========================================================================
    // REGION 3 — PUBLIC API
    // =========================================================================

    public fun getActiveAccountType(): String = currentAccountType

    // The same values under the names many callers use.
    public fun getAccountType(): String = currentAccountType

    /**
     * The JvmName avoids a JVM signature clash: this getter would otherwise compile to
     * getAccountType(), which is already declared above.
     */
    @get:JvmName("accountTypeValue")
    public val accountType: String
        get() = currentAccountType

    /**
     * Renamed for the same reason, so it does not clash with getCurrentTournamentId().
     */
    @get:JvmName("currentTournamentIdValue")
    public val currentTournamentId: Long?
        get() = getSelectedTournamentId()

    public fun getCurrentTournamentId(): Long? = getSelectedTournamentId()

    /** The deal type that CFD and DRT deals of the current account carry: the account type itself. */
    public fun cfdAccountType(): String = currentAccountType
    public val drtAccountType: String
        get() = currentAccountType

    /**
     * -1 in preferences means no tournament is selected. setAccountType writes -1 when it gets no
     * id.
     */
    public fun getSelectedTournamentId(): Long? {
        val id = commonPrefs.selectedTournamentId
        return if (id != -1L) id else null
    }

    public fun getAccounts(): List<Account> = accountsById.values.toList()

    public fun getCurrentAccount(): Account? = findAccount(accountsById, currentAccountId)

    public fun getTournamentAccount(tournamentId: Long): Account? {
        return accountsById[tournamentKey(tournamentId)]
    }

    public fun hasTournamentAccount(tournamentId: Long): Boolean {
        return accountsById.containsKey(tournamentKey(tournamentId))
    }

    public fun getCurrentAccountIdState(): Flow<String> = currentAccountIdState
    public fun getBalanceState(): Flow<Balance> = balanceState
    public fun getCurrentAccountTypeState(): Flow<String> = currentAccountTypeState
    public fun getAccountState(): Flow<Account?> = accountState
    public fun getAccountsState(): Flow<Map<String, Account>> = accountsState

    /**
     * Missing accounts default to 0, except demo, which reports 100_000 before any demo account is
     * loaded. With no selected tournament, the key becomes "tournamentnull".
     */
    public fun getBalanceForType(type: String): Long {
        return when (type) {
            "tournament" -> accountsById[tournamentKey(getSelectedTournamentId())]?.balance ?: 0L
            "demo" -> accountsById["demo"]?.balance ?: 100_000L
            "real" -> accountsById["real"]?.balance ?: 0L
            else -> 0L
        }
    }

    public fun getTournamentBalance(tournamentId: Long): Long {
        return accountsById[tournamentKey(tournamentId)]?.balance ?: 0L
    }

    public fun getCurrentBalance(): Long = getBalanceForType(currentAccountType)

    /**
     * For a tournament the lookup uses the "tournament<id>" key, because currentAccountType alone
     * is just "tournament".
     */
    public fun getCurrency(): String? {
        val type = if (isTournament()) tournamentKey(getSelectedTournamentId()) else currentAccountType
        // Null if the account for the current type was never loaded.
        return accountsById[type]?.currency
    }

    public fun isTournament(): Boolean = currentAccountType == "tournament"
    public fun isDemo(): Boolean = currentAccountType == "demo"
    public fun isReal(): Boolean = currentAccountType == "real"

    /**
     * If fetchAccounts throws, nothing is stored and loadingState is not set here.
     */
    suspend fun loadAccounts() {
        storeAccounts(filterAccounts(accountsLoader.fetchAccounts()))
        loadingState = LoadingState.SUCCESS
    }

    /**
     * Returns loadingState to INITIAL, so the next doLoad fetches again, and switches to demo. The
     * stored account map is left as it is.
     */
    override suspend fun reset() {
        try {
            loadingState = LoadingState.INITIAL
            setAccountType("demo")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed",
                    e,
                ),
            )
        }
    }

    /**
     * The old type is captured before it is overwritten, so listeners get both values. Example:
     * ("tournament", 7) sets the id "tournament7" and stores 7. ("tournament") sets the id
     * "tournament" and stores -1.
     */
    public fun setAccountType(type: String, tournamentId: Long? = null) {
        val displayedAccountType = currentAccountType
        currentAccountType = type
        // Tournament accounts are keyed by type plus tournament id; a missing id adds nothing
        currentAccountId =
            if (type == "tournament") "$type${tournamentId ?: ""}" else type
        // These preferences are what selectCurrentAccount reads after the next load to restore
        // this choice.
        commonPrefs.accountType = type
        commonPrefs.selectedTournamentId = tournamentId ?: -1L

        // Listeners run synchronously on the caller's thread, after the flows and preferences have
        // been updated.
        balanceListeners.forEach { listener ->
            listener.onAccountTypeChanged(displayedAccountType, currentAccountType)
        }
    }

    public fun addAccountTypeListener(listener: AccountTypeListener) {
        balanceListeners.add(listener)
    }

    public fun removeAccountTypeListener(listener: AccountTypeListener) {
        balanceListeners.remove(listener)
    }

    public fun addBalanceListener(listener: BalanceListener) {
        balanceListenersSet.add(listener)
    }

    public fun removeBalanceListener(listener: BalanceListener) {
        balanceListenersSet.remove(listener)
    }

    /**
     * Only "tournament" depends on configuration; every other string is allowed.
     */
    public fun isAccountTypeAllowed(type: String): Boolean {
        return if (type == "tournament") {
            tournamentsAvailabilityConfig.isFttAllowed()
        } else {
            true
        }
    }

    // =========================================================================
    // REGION 4 — PRIVATE LOGIC
    // =========================================================================

    private fun storeAccounts(accounts: List<Account>) {
        // associateBy keeps the last account when two share an accountId.
        accountsById = accounts.associateBy { it.accountId }
        // Runs after the map is assigned, so the accounts flow already holds the new map when the
        // selection changes.
        selectCurrentAccount(accounts)
    }

    private fun updateAccount(account: Account) {
        val accountId = account.accountId
        // These are captured from the update lambda. update may rerun the lambda on contention,
        // and each run resets both values, so after update they describe the run that was
        // committed.
        var version = Long.MIN_VALUE
        var stored = false
        accountsStateMutable.update { accounts ->
            val current = accounts[accountId]
            version = current?.balanceVersion ?: Long.MIN_VALUE
            // Ignore updates older than the stored account
            stored = account.balanceVersion >= version
            if (stored) accounts + (accountId to account) else accounts
        }

        if (!stored) return

        // A strict comparison, so a replacement at an equal version stays silent.
        if (account.balanceVersion > version) {
            notifyBalanceChanged(account.accountType, account.relation?.id, account.balance)
        }
    }

    /**
     * Null when the id is absent. This affects getCurrentAccount and the combined account flow, for
     * example before the first load.
     */
    private fun findAccount(accountsById: Map<String, Account>, accountId: String): Account? {
        return accountsById[accountId]
    }

    /**
     * A null id produces "tournamentnull" through string interpolation.
     */
    private fun tournamentKey(tournamentId: Long?): String {
        return "tournament$tournamentId"
    }

    private fun publishBalance(balance: Balance) {
        balanceFlow.tryEmit(balance)
    }

    /**
     * Keeps an account only if its type is allowed and, for tournaments, the repository knows the
     * tournament.
     */
    private fun filterAccounts(accounts: List<Account>): List<Account> {
        return accounts.filter {
            isAccountTypeAllowed(it.accountType) && isTournamentAccountAvailable(it)
        }
    }

    private fun isTournamentAccountAvailable(account: Account): Boolean {
        if (account.accountType != "tournament") return true
        // A tournament account without a relation id counts as unavailable.
        val tournament = account.relation?.id?.let { tournamentListRepository.findTournament(it) }
        return tournament != null
    }

    private fun selectCurrentAccount(accounts: List<Account>) {
        val selectedTournamentId = getSelectedTournamentId()
        val selectedAccountType = commonPrefs.accountType
        // The account must match both the saved type and the saved tournament id. With -1 saved,
        // the selected id is null, so, for example, a saved "real" matches a real account whose
        // relation id is null.
        val currentAccount = accounts.firstOrNull {
            it.accountType == selectedAccountType && it.relation?.id == selectedTournamentId
        }

        if (currentAccount != null) {
            // Passes the raw preference value, so a non-tournament keeps -1, and a tournament gets
            // an id of "tournament" plus its id.
            setAccountType(currentAccount.accountType, commonPrefs.selectedTournamentId)
        } else {
            setAccountType("demo")
        }
    }

    private fun notifyBalanceChanged(balanceType: String, id: Long?, balance: Long) {
        // Shadows the parameter. An unknown type, or a tournament without an id, yields null, and
        // nothing is published.
        val balance = when (balanceType) {
            "real" -> Balance(null, "real", balance)
            "demo" -> Balance(null, "demo", balance)
            "tournament" -> {
                if (id != null) Balance(id, "tournament", balance) else null
            }

            else -> null
        }

        if (balance != null) {
            publishBalance(balance)

            // Called after the flow emission, synchronously on the thread that handled the update.
            balanceListenersSet.forEach {
                it.onBalanceChanged(balance)
            }
        }
    }

    // =========================================================================
    // REGION 5 — NESTED TYPES
    // =========================================================================

    public fun interface AccountTypeListener {
        /**
         * setAccountType always passes a non-null oldType.
         */
        public fun onAccountTypeChanged(oldType: String?, newType: String)
    }

    public fun interface BalanceListener {
        public fun onBalanceChanged(balance: Balance)
    }

    public companion object {}

    /**
     * Declared after every property, so both listener objects are already constructed when they
     * are registered.
     */
    init {
        phoenixSocketConnection.addListener(phoenixAddAccountListener)
        phoenixSocketConnection.addListener(phoenixBalanceListener)
    }
}
