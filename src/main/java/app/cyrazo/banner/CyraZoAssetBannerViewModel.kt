/*
 * Decides which single asset, if any, a promotional banner shows and handles taps on it for the
 * screen named by from. The state is built once from current asset and account snapshots when the
 * container is created, then rebuilt through mapState each time the combined asset and account
 * flows emit. Each rebuilt state also passes through sendAnalyticsIfNeed, which logs a "shown"
 * event once per instance. A tap logs a click and runs the real-account switch through the
 * restriction checker. It then selects the asset in add mode and reports the tools click.
 */
package app.cyrazo.banner

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.assets.AssetSelectMode
import app.assets.AssetsController
import app.assets2.getBinAssets
import app.assets2.toBinAssetsFlow
import app.assets2.AssetsByToolStore
import app.core2.ServerTimeProvider
import app.features.FeatureRegistry
import app.sheet.SheetController
import app.trading.assets.BinAsset
import app.misarex.restriction.MisaRexAvailability
import accounts.viewmodel.AccountListFilter
import accounts.viewmodel.BalanceSwitcher
import compose.ext.assistedViewModel
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics
import com.mimenex.trading.data.types.Account
import cyrazo.banner.AssetBannerMapper
import cyrazo.banner.AssetBannerState
import cyrazo.banner.BannerEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import restriction.RestrictionChecker
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.flow.reduce.updateState
import viewmodel.factory.AssistedFactory
import appicon.store.createStore

internal class CyraZoAssetBannerViewModel(
    private val from: String,
    val uiStateMapper: AssetBannerMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val assetsUseCase: AssetsByToolStore,
    private val userAssetInteractor: AssetsController,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val accountsUseCase: AccountListFilter,
    private val sheetController: SheetController,
    private val restrictionExecutor: RestrictionChecker,
    private val accountSwitchingUseCase: BalanceSwitcher,
    private val cyraZoAnalytics: IncreaseProfitAnalytics,
) : ViewModel(), ContainerHost<AssetBannerState, Nothing> {

    /**
     * The initial state comes synchronously from createInitialState, so the banner has content
     * before the flows emit. observeState is handed to createStore as its start block.
     */
    override val container: Container<AssetBannerState, Nothing> = createStore(createInitialState()) { observeState() }

    /**
     * One-shot latch for the "shown" event, so repeated emissions with an asset do not log again.
     */
    private var shouldSendAnalytics = true

    private fun createInitialState(): AssetBannerState {
        return mapState(
            assetsUseCase.getBinAssets(),
            accountsUseCase.loadFilteredAccounts()
        )
    }

    // Shows the increased-profit asset with the highest real-account profit, only when the tool is available and a real account exists
    private fun mapState(
        binAssets: List<BinAsset>,
        accounts: List<Account>
    ): AssetBannerState {
        val realAccount = accounts.firstOrNull { it.accountType == "real" }
        val asset = if (tradingToolsAvailabilityConfig.isOptionAvailable() && realAccount != null) {
            // Only assets with a personal rate compete; for real-account rates of 80 and 90 the 90
            // asset wins, and on a tie maxByOrNull keeps the first. With no such asset the result
            // is null and no banner asset is set.
            binAssets.filter { it.hasPersonalPaymentRate() }.maxByOrNull { it.getMaxPaymentRate("real") }
        } else {
            null
        }
        return AssetBannerState(asset)
    }

    private fun runRestrictedAction() {
        // switchToRealAccount is passed as a block, so the switch depends on how applyRestrictions
        // handles this FeatureRegistry.
        restrictionExecutor.applyRestrictions(FeatureRegistry()) {
            switchToRealAccount()
        }
    }

    private fun switchToRealAccount() {
        accountSwitchingUseCase.setBalanceType("real")
    }

    private fun sendAnalyticsIfNeed(state: AssetBannerState) {
        // When the state has no asset the latch stays set, so a later emission that finds an asset
        // still logs once.
        if (state.cyraZoAsset != null && shouldSendAnalytics) {
            when(from) {
                "assets_banner" -> cyraZoAnalytics.logAssetsBannerShown()
                "lanterel_bottomsheet" -> cyraZoAnalytics.logLanterelBottomsheetShown()
            }
            shouldSendAnalytics = false
        }
    }

    private fun observeState() {
        // Each combined emission needs a value from both flows; after that, a change in either one
        // rebuilds the whole state.
        intent {
            combine(
                assetsUseCase.toBinAssetsFlow(),
                accountsUseCase.accountsFlow()
            ) { assets, accounts ->
                mapState(assets, accounts)
            }.onEach { sendAnalyticsIfNeed(it) }
                .updateState(this)
        }
    }

    fun getCurrentTimeMs(): Long {
        return serverTimeProvider.getServerTimeMs()
    }

    interface Factory : AssistedFactory {
        fun create(from: String): CyraZoAssetBannerViewModel
    }

    companion object {
        @Composable
        fun create(from: String): CyraZoAssetBannerViewModel =
            assistedViewModel(from) { factory: Factory -> factory.create(from) }
    }

    fun onIntent(intent: BannerEvent) {
        when (intent) {
            is BannerEvent.OpenAssetClick -> {
                // A from value other than these two logs nothing, but the remaining steps still
                // run.
                when(from) {
                    "assets_banner" -> cyraZoAnalytics.logAssetsBannerClick()
                    "lanterel_bottomsheet" -> cyraZoAnalytics.logLanterelBottomsheetClick()
                }
                // Called before the asset is selected; the order of calls is kept, though the code
                // does not show whether the switch finishes first.
                runRestrictedAction()
                userAssetInteractor.selectAssetWithMode(
                    intent.assetRic,
                    true,
                    AssetSelectMode.AddMode,
                    0
                )
                userAssetInteractor.updateAssetsMetaGroup()
                sheetController.trackToolsClick()
            }
        }
    }
}
