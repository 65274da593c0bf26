/*
 * Builds the cashback screen state. It loads the cashback list once, then combines it with the
 * user status, the verification check, the percentages and a receive-reload flag into a
 * CashbackState, which is reduced as Success.Value on each combined emission. Each emission also
 * marks cashback as seen and stores the list size. A collect click runs receiveCashbackUseCase:
 * errors become snackbar effects, and success resets the state before calling
 * awaitCashbackRefresh.
 */
package cashback.flow

import app.cashback3.CashbackSideEffect
import app.cashback3.CashbackState
import com.mimenex.trading.R
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.UserStatus
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import network.ApiException
import network.NoInternetException
import app.network.RequestException
import network.RestfulException
import reporting.ErrorReporter
import app.store.Success

class CashbackViewModel constructor(
    private val getCashbackUseCase: GetCashbackUseCase,
    private val receiveCashbackUseCase: ReceiveCashbackUseCase,
    private val isUserVerifiedForCashbackUseCase: IsUserVerifiedForCashbackUseCase,
    private val cashbackPercentagesUseCase: CashbackPercentagesUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val unseenCashbackManager: UnseenCashbackManager,
    private val unseenCashbackUseCase: UnseenCashbackUseCase,
) : BaseViewModel<CashbackState, CashbackSideEffect>() {

    // Network failures are reported and shown as a generic error; anything else is rethrown.
    override val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is ApiException,
            is RestfulException,
            is RequestException,
            -> {
                ErrorReporter.log(exception)
                intent {
                    sendEffect(CashbackSideEffect.ShowErrorSnackbar(R.string.unknown_error))
                }
            }
            else -> throw exception
        }
    }

    override val container =
        container<CashbackState, CashbackSideEffect>(CashbackState()) {
            // Loading starts when the container is created, with refreshOnly left at false, so the
            // full combined observation runs.
            observeCashback()
        }


    private fun observeCashback(refreshOnly: Boolean = false) = intent {
        val cashback = try {
            getCashbackUseCase()
        } catch (exception: ApiException) {
            // A 503 ends the intent with an error state and skips combine entirely. Any other
            // ApiException counts as an empty list so the screen still renders. Other exception
            // types propagate to exceptionHandler.
            if (exception.httpCodeInt == HttpURLConnection.HTTP_UNAVAILABLE) {
                return@intent reduce { Success.Error(exception) }
            }
            emptyList<Cashback>()
        }

        // This path publishes only the list. User status and percentages are reset to EMPTY and
        // hasRequiredUserStatus to false, and no flows are collected.
        if (refreshOnly) {
            reduce {
                Success.Value(
                    CashbackState(
                        isReceiveCashbackLoading = false,
                        cashbacks = cashback,
                        userStatus = UserStatus.EMPTY,
                        hasRequiredUserStatus = false,
                        cashbackPercentages = CashbackPercentages.EMPTY
                    )
                )
            }
            return@intent
        }

        // combine emits only after every source has emitted at least once. requireUserStatus emits
        // nothing for an unverified user, so no Success.Value follows the load in that case.
        combine(
            userStatusUseCase(),
            requireUserStatus(),
            cashbackPercentagesUseCase(),
            flowOf(cashback),
            cashbackReload(),
            ::mapState,
        ).collect {
            reduce { Success.Value(it) }
            // This runs on every combined emission, including ones caused only by a reloadState
            // change.
            unseenCashbackUseCase.markAsSeen()
            updateUnseenCashback(it.cashbacks)
        }
    }

    private suspend fun updateUnseenCashback(cashbacks: List<Cashback>) {
        unseenCashbackManager.storeCashbackCount(
            newCount = cashbacks.size
        )
        // For example, three cashbacks store a count of 3. An empty list stores 0 and also clears
        // every unseen record.
        if (cashbacks.isEmpty()){
            unseenCashbackUseCase.clearAll()
        }
    }

    /**
     * The parameter order must match the source order passed to combine: status, verified flag,
     * percentages, list, reload flag.
     */
    private fun mapState(
        userStatus: UserStatus,
        hasRequiredUserStatus: Boolean,
        cashbackPercentages: CashbackPercentages,
        cashback: List<Cashback>,
        isLoading: Boolean,
    ): CashbackState {
        return CashbackState(
            userStatus = userStatus,
            hasRequiredUserStatus = hasRequiredUserStatus,
            cashbackPercentages = cashbackPercentages,
            cashbacks = cashback,
            isReceiveCashbackLoading = isLoading
        )
    }

    private fun requireUserStatus(): Flow<Boolean> {
        // Wraps the suspending check as a flow of flows, which flattenConcat unwraps. A verified
        // user yields a single true; otherwise the flow completes empty.
        return suspend {
            if (!isUserVerifiedForCashbackUseCase()) {
                return@suspend emptyFlow<Boolean>()
            }
            flowOf(true)
        }.asFlow().flattenConcat()
    }

    fun clearError() = intent {
        sendEffect(CashbackSideEffect.ShowCashbackReceivedSnackBar)
    }

    private fun cashbackReload(): Flow<Boolean> {
        return suspend {
            // onStart emits false first so combine receives an initial loading flag before
            // reloadState emits anything.
            receiveCashbackUseCase.reloadState.map { it }.onStart {   emit(false) }

        }.asFlow().flattenConcat()
    }

    fun onCashbackCollectClick() = intent {
        receiveCashbackUseCase().fold(
            onError = { error ->
                when (error) {
                    is NoInternetException -> {
                        // A missing connection only shows a snackbar; it is not passed to
                        // ErrorReporter.
                        sendEffect(CashbackSideEffect.ShowErrorSnackbar(R.string.no_internet_error))
                    }
                    else -> {
                        sendEffect(CashbackSideEffect.ShowErrorSnackbar(R.string.unknown_error))
                        ErrorReporter.log(error)
                        null
                    }
                }
            },
            onSuccess = {
                reduce {
                    // The list is emptied and loading is set to true; other fields take the
                    // CashbackState defaults. state is read after this reduce, so
                    // awaitCashbackRefresh receives the emptied list.
                    Success.Value(
                        CashbackState(
                            cashbacks = emptyList(),
                            isReceiveCashbackLoading = true,
                        )
                    )
                }
                unseenCashbackUseCase.markAsSeen()
                awaitCashbackRefresh(state.cashbacks)
            }
        )
    }
}
