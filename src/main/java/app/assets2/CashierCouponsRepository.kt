/*
 * Builds the assets tab state for an account as one flow by merging meta-group items, a single
 * asset group and a VIP payment-rate visibility flag. Four asset sources are watched together,
 * some under a remapped account, and the tools index picks which one passes through. Any upstream
 * change rebuilds the state.
 */
package app.assets2

import app.assets.AssetsState
import app.assets.TabStateBuilder
import app.status.TradingAccessGate
import assets.tabs.ElleLorController
import assets.tabs.TradingToolsManager
import app.core2.cfdBalanceTypes
import app.core2.drtBalanceTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CashierCouponsRepository(
    private val assetsMetaGroupUseCase: ElleLorController,
    private val assetsStateMapper: TabStateBuilder,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val binAssetsUseCase: AssetsInteractor,
    private val cfdAssetsUseCase: AssetsRepository,
    private val blitzAssetsUseCase: AssetListProvider,
    private val drtAssetsUseCase: AssetListProviderLite,
    private val assetsMetaGroupRepository: TradingToolsManager,
) {

    /**
     * With combine, nothing is emitted until all three upstream flows have produced a value; after
     * that, each new value from any of them rebuilds the state from the latest of all three.
     */
    fun observeAssetsMetaGroups(account: String): Flow<AssetsState> {
        return combine(
            assetsMetaGroupUseCase.metaGroupItemsFlow,
            combineAssetsFlows(account),
            statusesAvailabilityUseCase.allowedState
        ) { groups, assets, allowed ->
            assetsStateMapper.buildTabState(
                account = account,
                metaGroups = groups,
                assetsVO = assets,
                isPaymentRateForVipVisible = allowed
            )
        }
    }

    private fun combineAssetsFlows(account: String): Flow<AssetsGroup> {
        // All four asset flows stay subscribed even though only one is passed on, so a change in
        // an unselected source re-emits the current selection. An index outside 0 to 3 throws
        // inside the flow and ends collection with that error.
        return combine(
            binAssetsUseCase.observeGroup(account),
            cfdAssetsUseCase.observeGroup(resolveDemoAccount(account)),
            blitzAssetsUseCase.observeGroup(account),
            drtAssetsUseCase.observeGroup(resolveCfdAccount(account)),
            assetsMetaGroupRepository.tools
        ) { binanceData3,
            binanceData2,
            binanceData1,
            forex,
            segment ->
            // the selected meta group index picks which assets flow is emitted
            when (segment) {
                0 -> binanceData3
                1 -> binanceData2
                2 -> binanceData1
                3 -> forex
                else -> error("Unsupported assets meta group $segment")
            }
        }
    }

    /**
     * Keeps the account only when it is in drtBalanceTypes; any other account is observed as
     * "real".
     */
    private fun resolveCfdAccount(account: String): String {
        return if (account in drtBalanceTypes) {
            account
        } else {
            "real"
        }
    }

    /**
     * Keeps the account only when it is in cfdBalanceTypes; any other account is observed as
     * "demo".
     */
    private fun resolveDemoAccount(account: String): String {
        return if (account in cfdBalanceTypes) {
            account
        } else {
            "demo"
        }
    }

}
