/*
 * Drives a profile status screen with Orbit MVI. It first builds a state synchronously from the
 * current values of the profile, payment, trading-access, status and cashback sources. It then
 * combines their flows, plus a local selected-status flow, into that state. Reads and writes of
 * selectedStatus go through FlowDelegates.stateFlowProperty over that flow, which is itself one of
 * the combined inputs. handleIntent turns UI events into analytics calls, selection changes, an
 * info sheet or a cashier launch, and refresh reloads cashback and statuses.
 */
package profilestatus.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cashback.CashbackProvider
import app.cashier.CashierLauncher
import solbeVia.FlowDelegates
import reporting.ErrorReporter
import app.mvi.collectIntoState
import app.network.ApiException
import app.network.NetworkException
import app.network.RequestException
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import app.profile.status2.ProfileStatusState
import app.profile.status2.ProfileStatusViewMapper
import app.profile.status2.StatusEvent
import app.profile.status2.StatusEvent.CopyIdClick
import app.profile.status2.StatusEvent.DepositClick
import app.profile.status2.StatusEvent.InfoClick
import app.profile.status2.StatusEvent.StatusTabClick
import app.profile.status2.StatusEvent.UpgradeClick
import app.profile.status2.UiEvent
import app.sheet.SheetController
import app.status.StatusCalculator
import app.status.StatusViewModel
import app.status.TradingAccessGate
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.firstOrNull
import com.mimenex.trading.modules.info.InfoScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class ProfileStatusViewModel(
    val uiStateMapper: ProfileStatusViewMapper,
    private val profileRepository: UserProfileManager,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val statusUseCase: StatusViewModel,
    private val statusDepositUseCase: StatusCalculator,
    private val cashbackUseCase: CashbackProvider,
    private val cashierLauncher: CashierLauncher,
    private val sheetController: SheetController,
    private val profileStatusesAnalytics: ProfileStatusAnalytics,
) : ViewModel(), ContainerHost<ProfileStatusState, UiEvent> {

    /**
     * Must stay declared above container, because Kotlin initializes properties in order and
     * buildUiState reads selectedStatus while container is being built.
     */
    private val selectedStatusState = MutableStateFlow(findInitialStatus())

    private var selectedStatus: Status? by FlowDelegates.stateFlowProperty(selectedStatusState)

    // Known request errors are logged and shown to the user; anything else is rethrown.
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is ApiException && exception !is RequestException && exception !is NetworkException) {
            // Anything outside these three request types skips logging and the snackbar and
            // propagates.
            throw exception
        }
        ErrorReporter.log(exception)
        // Posting the snackbar needs an intent block because side effects are emitted only through
        // the container.
        intent {
            postSideEffect(UiEvent.ShowErrorSnackbar(R.string.unknown_error))
        }
    }

    /**
     * The initial state is a synchronous snapshot, so the screen has data before any flow emits.
     * The onCreate block records the screen view and then starts observing.
     */
    override val container: Container<ProfileStatusState, UiEvent> = container(buildUiState()) {
        profileStatusesAnalytics.trackStatusShown()
        observeData()
    }

    private fun findInitialStatus(): Status? {
        // Returns null when there is no user status, no status list, or no entry matching the
        // user's status name.
        return statusUseCase.userStatus?.let { status ->
            statusUseCase.statuses?.firstOrNull(status.name)
        }
    }

    private fun observeData() {
        intent {
            // The seven-flow combine hands values over as an untyped array, so each cast depends
            // on position. Reordering the flows without reordering the casts breaks the casts, and
            // nothing is emitted until every flow has emitted at least once.
            combine(
                profileRepository.passportProfileState,
                paymentsAvailabilityUseCase.availabilityFlow,
                statusesAvailabilityUseCase.allowedState,
                statusUseCase.userStatusFlow,
                statusUseCase.statusesFlow,
                cashbackUseCase.percentagesFlow,
                selectedStatusState
            ) { values ->
                createState(
                    values[0] as PassportProfile?,
                    values[1] as Boolean,
                    values[2] as Boolean,
                    values[3] as UserStatus?,
                    values[4] as List<Status>?,
                    values[5] as CashbackPercentages?,
                    values[6] as Status?
                )
            }
                .onEach(::initSelectedStatusIfNeed)
                .collectIntoState(this)
        }
    }

    private fun buildUiState(): ProfileStatusState {
        // Arguments follow the same order as the combine in observeData, so both paths yield the
        // same state for the same inputs.
        return createState(
            profileRepository.passportProfile,
            paymentsAvailabilityUseCase.isAvailable,
            statusesAvailabilityUseCase.isTradingAllowed(),
            statusUseCase.userStatus,
            statusUseCase.statuses,
            cashbackUseCase.getCurrentPercentages(),
            selectedStatus
        )
    }

    private fun createState(
        profile: PassportProfile?,
        isPaymentEnabled: Boolean,
        isStatusesAvailable: Boolean,
        userStatus: UserStatus?,
        statuses: List<Status>?,
        cashbackPercentages: CashbackPercentages?,
        selectedStatus: Status?,
    ): ProfileStatusState {
        return ProfileStatusState(
            profile,
            isPaymentEnabled,
            isStatusesAvailable,
            userStatus,
            statuses,
            cashbackPercentages,
            selectedStatus
        )
    }

    private fun selectStatusByName(name: String) {
        intent {
            // Looks the name up in the current state's list. An unknown name or a null list sets
            // the selection to null, which lets initSelectedStatusIfNeed pick the user's status
            // again on the next emission.
            selectedStatus = state.statuses?.firstOrNull { it.name == name }
        }
    }

    private fun openInfoScreen(event: InfoClick) {
        sheetController.replaceScreen(
            InfoScreen(
                title = event.title,
                text = event.text
            )
        )
    }

    private fun logStatusSelected(event: InfoClick) {
        intent {
            // Throws IllegalArgumentException inside the intent when nothing is selected, so
            // tracking is skipped.
            val name = requireNotNull(state.selectedStatus?.name)
            profileStatusesAnalytics.trackStatusInfoClick(name, event.analyticsInfo)
        }
    }

    private fun depositSelectedStatus() {
        intent {
            val status = state.selectedStatus
            // With no selection the upgrade tap does nothing.
            if (status != null) {
                // The amount is recomputed from the selected status name rather than taken from
                // the event.
                launchCashierDeposit(statusDepositUseCase.getDepositsRemaining(status.name))
            }
        }
    }

    private fun handleDepositClick(event: DepositClick) {
        intent {
            // Uses the remaining amount carried by the tapped item as-is.
            launchCashierDeposit(event.vo.remainingAmount)
        }
    }

    /**
     * Suspending, so callers run it inside an intent block.
     */
    private suspend fun launchCashierDeposit(amount: Long) {
        cashierLauncher.launchCashier(
            openFrom = "profile_statuses",
            amount = amount
        )
    }

    // Picks the status shown in the state once, while nothing is selected yet.
    private fun initSelectedStatusIfNeed(state: ProfileStatusState) {
        // Example: if the selection is null and the user status is "Gold", the next state triggers
        // selectStatusByName("Gold"). Once a status is selected, later emissions leave it alone.
        if (selectedStatus == null && state.userStatus != null) {
            selectStatusByName(state.userStatus.name)
        }
    }

    fun refresh() {
        // Only the cashback reload runs under exceptionHandler. statusUseCase.refresh is called
        // directly and outside this coroutine.
        viewModelScope.launch(exceptionHandler) {
            cashbackUseCase.refreshCashbacks()
        }
        statusUseCase.refresh()
    }

    fun handleIntent(intent: StatusEvent) {
        when (intent) {
            is StatusTabClick -> {
                profileStatusesAnalytics.trackStatusClick(intent.statusTabVO.name)
                selectStatusByName(intent.statusTabVO.name)
            }

            is DepositClick -> handleDepositClick(intent)
            is InfoClick -> {
                // Tracking reads the selected status from state, while the event only supplies the
                // analytics info.
                logStatusSelected(intent)
                openInfoScreen(intent)
            }

            is UpgradeClick -> depositSelectedStatus()
            is CopyIdClick -> profileStatusesAnalytics.trackCopyIdClick()
        }
    }
}
