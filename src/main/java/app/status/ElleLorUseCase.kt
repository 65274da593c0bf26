/*
 * Holds the user's status and the list of available statuses, mirrored from a local store and
 * refreshed from a remote loader. A load tries the full status first and, on a 404, fetches the
 * status system with a default user status instead. The result is filtered to known status names
 * and saved to the store. Readers see it only once the store's observed flow emits it into
 * statusDataState, which backs the getters and both mapped flows.
 */
package app.status

import app.currency.CurrencyManager
import app.loading.LoadingStateRepository
import app.loading.LoadingStateRepository.LoadingState
import reporting.ErrorReporter
import app.network.ApiException
import app.cache.CacheResetErrors
import app.cache.Resettable
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import dagger.Lazy
import java.util.concurrent.CancellationException

class ElleLorUseCase(
    scope: CoroutineScope,
    private val statusesSystemLoader: StatusRepository,
    private val statusStorage: StatusDataStore,
    private val currencyRepository: Lazy<CurrencyManager>
) : LoadingStateRepository(scope), Resettable {

    companion object {
        /**
         * Substituted whenever the remote user status has an unknown name or no user status
         * exists; its progress starts at zero.
         */
        private val DEFAULT_USER_STATUS = UserStatus(
            name = Status.Name.free,
            type = "permanent",
            expireAt = null,
            newStatusProgress = UserStatus.Progress(0, 0, 0),
            saveStatusProgress = null
        )

        /**
         * If the user status name is unknown, it becomes the free default; if two of three status
         * system entries have known names, only those two remain.
         */
        fun StatusData.filterKnownStatuses(): StatusData {
            val validUserStatus = if (userStatus.name in Status.Name.all) {
                userStatus
            } else {
                DEFAULT_USER_STATUS
            }

            val filteredStatusSystem = statusSystem
                .filter { it.name in Status.Name.all }

            return StatusData(
                userStatus = validUserStatus,
                statusSystem = filteredStatusSystem
            )
        }
    }

    /**
     * Eager sharing starts collecting the store at construction, and the value stays null until
     * the store's first emission.
     */
    private val statusDataState: StateFlow<StatusData?> =
        statusStorage.observeStatusData().stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Null both before the store emits and when nothing is stored.
     */
    private val statusData: StatusData? get() = statusDataState.value

    val cachedUserStatus: UserStatus?
        get() = statusData?.userStatus

    val statusSystemList: List<Status>?
        get() = statusData?.statusSystem

    /**
     * Each collector follows statusDataState and receives only the userStatus part, or null when
     * no data is held.
     */
    val userStatusFlow: Flow<UserStatus?> = UserStatusFlow(statusDataState)

    val statusSystemFlow: Flow<List<Status>?> = StatusSystemFlow(statusDataState)

    override fun doLoad() {
        // States outside retryableStates, such as one already loading or succeeded, are left
        // alone.
        if (loadingState in LoadingStateRepository.retryableStates) {
            refreshStatus()
        }
    }

    fun refreshStatus() {
        launchLoading(::loadAndCacheStatusData)
    }

    suspend fun loadIfMissing() {
        // A call made before the store's first emission also loads, even if data is stored.
        if (statusData == null) {
            loadAndCacheStatusData()
        }
    }

    /**
     * Failures are not caught here, so they reach launchLoading or the caller of loadIfMissing.
     */
    private suspend fun loadAndCacheStatusData() {
        val statusData = loadStatusDataWithFallback()
        val filteredStatusData = statusData.filterKnownStatuses()

        statusStorage.saveStatusData(filteredStatusData)
        // Set only after the save completes, so a failed fetch or save never marks success.
        loadingState = LoadingState.SUCCESS
    }

    private suspend fun loadStatusData(): StatusData {
        val statusSystem = statusesSystemLoader.fetchSystemStatus(
            currencyIso = currencyRepository.get().getCurrencyIso()
        )

        return StatusData(
            userStatus = DEFAULT_USER_STATUS,
            statusSystem = statusSystem.statusSystem
        )
    }

    /**
     * Error codes other than 404 are rethrown unchanged.
     */
    private suspend fun loadStatusDataWithFallback(): StatusData {
        return try {
            statusesSystemLoader.fetchStatus()
        } catch (e: ApiException) {
            // status data not found: fall back to the status system with the default user status
            when (e.code) {
                404 -> loadStatusData()
                else -> throw e
            }
        }
    }

    override suspend fun reset() {
        try {
            // Set first, so a later doLoad counts as a fresh load even if migration fails.
            loadingState = LoadingState.INITIAL

            statusStorage.migrate()
        } catch (e: CancellationException) {
            // rethrow cancellation exceptions
            throw e
        } catch (e: Throwable) {
            // report the error instead of propagating it
            ErrorReporter.report(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed",
                    e
                )
            )
        }
    }

    private class UserStatusFlow(
        private val statusData: Flow<StatusData?>
    ) : Flow<UserStatus?>{
        override suspend fun collect(collector: FlowCollector<UserStatus?>) {
            statusData.collect(UserStatusCollector(collector))
        }

        private class UserStatusCollector(
            private val collector: FlowCollector<UserStatus?>
        ) : FlowCollector<StatusData?>{
            /**
             * Mapping each store emission keeps null meaning "no data yet" rather than an empty
             * status.
             */
            override suspend fun emit(value: StatusData?) {
                collector.emit(value?.userStatus)
            }
        }
    }

    private class StatusSystemFlow(
        private val statusData: Flow<StatusData?>
    ) : Flow<List<Status>?>{
        override suspend fun collect(collector: FlowCollector<List<Status>?>) {
            statusData.collect(StatusSystemCollector(collector))
        }

        private class StatusSystemCollector(
            private val collector: FlowCollector<List<Status>?>
        ) : FlowCollector<StatusData?>{
            /**
             * Emits the status system list exactly as saved, already filtered to known names.
             */
            override suspend fun emit(value: StatusData?) {
                collector.emit(value?.statusSystem)
            }
        }
    }
}

/** The name the status DI module gives this repository. */
typealias StatusViewModel2 = ElleLorUseCase
