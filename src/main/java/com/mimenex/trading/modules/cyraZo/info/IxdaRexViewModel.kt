/*
 * Builds the info screen's state once, from the fixed action type and the profile's registration
 * time, and logs the screen as shown on creation. Action intents are then routed by that action
 * type: either launch the cashier directly or post a side effect so the UI opens payment methods.
 */
package com.mimenex.trading.modules.cyraZo.info

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics
import composeviewmodel.assistedViewModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container
import appicon.store.createStore
import presentation.IncreasedProfitInfoEffect
import presentation.IncreasedProfitInfoIntent
import presentation.IncreasedProfitInfoState
import presentation.UiStateMapper
import app.profile.UserProfileManager
import app.core2.ServerTimeProvider
import viewmodel.factory.AssistedFactory

class IxdaRexViewModel(
    private val actionType: IxdaRexScreen.ActionType,
    private val from: String,
    cyraZoAnalytics: IncreaseProfitAnalytics,
    val mapper: UiStateMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val cashierLauncher: CashierLauncher,
    private val profileRepository: UserProfileManager,
) : ViewModel(), ContainerHost<IncreasedProfitInfoState, IncreasedProfitInfoEffect> {

    /**
     * The profile is read only here, at construction, so later profile changes do not update this
     * state.
     */
    override val container: Container<IncreasedProfitInfoState, IncreasedProfitInfoEffect> = createStore(initialUiState())

    init {
        cyraZoAnalytics.logInfoShown(from)
    }

    private fun createUiState(
        actionType: IxdaRexScreen.ActionType,
        registeredAtMs: Long
    ): IncreasedProfitInfoState = IncreasedProfitInfoState(
        actionType = actionType,
        registeredAtMs = registeredAtMs
    )

    /**
     * Converts the registration timestamp to milliseconds so it can be compared with the value
     * from getCurrentTimeMs.
     */
    private fun initialUiState(): IncreasedProfitInfoState =
        createUiState(actionType, registeredAtMs = profileRepository.requirePassportProfile().registeredAt.time)

    /**
     * Uses server time rather than device time, read fresh on each call and never kept in state.
     */
    fun getCurrentTimeMs() = serverTimeProvider.getServerTimeMs()

    fun onIntent(intent: IncreasedProfitInfoIntent) {
        // Only the constructor's actionType decides the outcome, so the same Action intent does
        // different things on different screen instances.
        when (intent) {
            is IncreasedProfitInfoIntent.Action -> when (actionType) {
                IxdaRexScreen.ActionType.OPEN_CASHIER -> {
                    intent {
                        cashierLauncher.launchCashier("increase_profit_info_screen")
                    }
                }

                IxdaRexScreen.ActionType.OPEN_PAYMENT_METHODS -> {
                    intent {
                        postSideEffect(IncreasedProfitInfoEffect.OpenPaymentMethods)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both arguments are keys, so a different action type or source gets a separate ViewModel
         * instead of reusing a cached one.
         */
        @Composable
        fun create(
            actionType: IxdaRexScreen.ActionType,
            from: String
        ): IxdaRexViewModel = assistedViewModel(
            keys = arrayOf(actionType, from),
        ) { factory: Factory -> factory.create(actionType, from) }
    }

    interface Factory : AssistedFactory {
        fun create(
            actionType: IxdaRexScreen.ActionType,
            from: String
        ): IxdaRexViewModel
    }
}
