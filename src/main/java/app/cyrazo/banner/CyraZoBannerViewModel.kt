/*
 * Backs a promotional banner: at construction it builds a container whose initial state holds the
 * user's registration time, and logs a "shown" event chosen by the `from` string. Banner actions
 * become screen pushes, analytics calls or a cashier launch. The UI reads server time and the
 * timer mapper through plain getters. The composable `create` obtains one instance per (action
 * type, from) pair through an assisted factory.
 */
package app.cyrazo.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import compose.ext.HashKeyToString
import compose.ext.assistedViewModel
import app.cashier.CashierLauncher
import app.core2.ServerTimeProvider
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.fullscreen.NavigationController
import app.profile.UserProfileManager
import sheet.SheetController
import appicon.store.createStore
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import cyrazo.banner.BannerAction
import cyrazo.banner.BannerState
import cyrazo.banner.BannerTimerMapper
import viewmodel.factory.AssistedFactory

/**
 * Holds the state of the increased profit banner and handles its actions.
 */
internal class CyraZoBannerViewModel(
    private val infoActionType: IxdaRexScreen.ActionType,
    private val from: String,
    private val uiStateMapper: BannerTimerMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val cashierLauncher: CashierLauncher,
    private val profileRepository: UserProfileManager,
    private val fullscreenController: NavigationController,
    private val cyraZoAnalytics: IncreaseProfitAnalytics,
    private val sheetController: SheetController
) : ViewModel(), ContainerHost<BannerState, Nothing> {

    /**
     * The initializer runs before the `init` block below, so the profile is read once, before any
     * shown-event is logged; the state never refreshes the registration time afterwards.
     */
    override val container: Container<BannerState, Nothing> = createStore(
        initialState = createUiStateMapper()
    )

    init {
        // The event is logged once per view model instance, not per recomposition; a `from`
        // outside these four values logs nothing.
        when (from) {
            "payment" -> {
                cyraZoAnalytics.logPaymentBannerShown()
            }

            "cashier_banner" -> {
                cyraZoAnalytics.logCashierBannerShown()
            }

            "assets_banner" -> {
                cyraZoAnalytics.logAssetsBannerShown()
            }

            "dashboard_banner" -> {
                cyraZoAnalytics.logDashboardBannerShown()
            }
        }
    }

    /**
     * Despite the name, this returns the initial state itself, filled with the registration time
     * in milliseconds from the profile.
     */
    private fun createUiStateMapper(): BannerState {
        return BannerState(
            registeredAtMs = profileRepository.requirePassportProfile().registeredAt.time
        )
    }

    fun getCurrentTimeMs(): Long = serverTimeProvider.getServerTimeMs()

    fun getUiStateMapper() = this.uiStateMapper

    fun onIntent(intent: BannerAction) {
        when (intent) {
            is BannerAction.BannerClick -> {
                // Only the assets banner logs a click here; every source still navigates and
                // tracks below.
                if (from == "assets_banner") {
                    cyraZoAnalytics.logAssetsBannerClick()
                }
                fullscreenController.pushScreen(
                    IxdaRexScreen(
                        actionType = infoActionType,
                        from = from
                    )
                )
                // This runs for every banner click after the push, unlike the info click, which
                // pushes the same screen without it.
                sheetController.trackToolsClick()
            }
            is BannerAction.DepositClick -> {
                // The launch runs inside the container's intent block, and its origin label is
                // fixed whatever `from` is.
                intent {
                    cashierLauncher.launchCashier(
                        openFrom = "dashboard_increase_profit_banner"
                    )
                }
            }

            is BannerAction.InfoClick -> {
                // Only the cashier and dashboard sources log an info click; other sources just
                // navigate.
                when (from) {
                    "cashier_banner" -> cyraZoAnalytics.logCashierBannerInfoClick()
                    "dashboard_banner" -> cyraZoAnalytics.logDashboardBannerInfoClick()
                }
                fullscreenController.pushScreen(
                    IxdaRexScreen(
                        actionType = infoActionType,
                        from = from
                    )
                )
            }
        }
    }


    /**
     * The factory takes only the two per-banner arguments; the caller never passes the
     * constructor's other dependencies.
     */
    interface BannerViewModelFactory : AssistedFactory {
        fun create(
            infoActionType: IxdaRexScreen.ActionType,
            from: String
        ): CyraZoBannerViewModel
    }

    companion object {
        @Composable
        fun create(
            infoActionType: IxdaRexScreen.ActionType,
            from: String
        ): CyraZoBannerViewModel {

            // The lambda is remembered on both arguments, so it is rebuilt only when one of them
            // changes.
            val createVm: BannerViewModelFactory.() -> CyraZoBannerViewModel =
                remember(infoActionType, from) {
                    {
                        create(
                            infoActionType = infoActionType,
                            from = from
                        )
                    }
                }

            // The key joins both arguments with a comma separator and appends the class name. For
            // example, the same action type with "payment" versus "cashier_banner" yields two
            // distinct keys, so each gets its own instance.
            val key = arrayOf(
                infoActionType, from,
            ).joinToString(transform = HashKeyToString) +
                    CyraZoBannerViewModel::class.java.canonicalName

            return assistedViewModel(
                factoryClass = BannerViewModelFactory::class.java,
                viewModelClass = CyraZoBannerViewModel::class.java,
                key = key,
                creator = createVm
            )
        }
    }
}
