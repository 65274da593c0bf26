/*
 * Narrows AssetSelector's lookups by gating each one on the CFD availability config. Both lookups
 * search the list from getAssetsForTool. They return null when CFD is off, when that list is null
 * or when nothing matches.
 */
package app.trading.assets

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetsByToolStore
import app.misarex.restriction.MisaRexAvailability
import com.mimenex.trading.data.types.Config

class ComposeListHost(
    assetsUseCase: AssetsByToolStore,
    assetsEnabledUseCase: AssetEligibilityChecker,
    misaRex: Config.MisaRex,
    accountTypeManager: AccountManager,
    tradingToolsAvailabilityConfig: MisaRexAvailability
): AssetSelector(assetsUseCase, assetsEnabledUseCase, misaRex, accountTypeManager, tradingToolsAvailabilityConfig){

    override fun getAssetByRic(ric: String?): Asset? {
        // Tournament accounts get no ric match even when CFD is on; the id lookup skips this
        // check.
        return if (tradingToolsAvailabilityConfig.isCfdAvailable() && !accountTypeManager.isTournament()) {
            return getAssetsForTool()?.firstOrNull { it.ric == ric }
        } else {
            null
        }
    }

    // Available only when CFD is enabled and the tool is not disabled for this account type
    override fun isMisaRexAvailable(accountType: String): Boolean {
        return tradingToolsAvailabilityConfig.isCfdAvailable() &&
                !isAccountTypeAvailable(misaRex, accountType)
    }

    override fun getAssetById(id: Int): Asset? {
        return if (tradingToolsAvailabilityConfig.isCfdAvailable()) {
            // A matching id is still passed over unless the eligibility checker accepts that asset
            // for the account.
            return getAssetsForTool()?.firstOrNull { it.id == id && assetsEnabledUseCase.isAvailableForAccount(it) }
        } else {
            null
        }
    }

}
