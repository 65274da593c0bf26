/*
 * Looks up assets for the fallback trading tool and returns null from every lookup when the
 * availability config turns the fallback off.
 */
package app.trading.assets

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetsByToolStore
import app.misarex.restriction.MisaRexAvailability
import com.mimenex.trading.data.types.Config

class MisaRexAssetSelector(
    assetsUseCase: AssetsByToolStore,
    assetsEnabledUseCase: AssetEligibilityChecker,
    misaRex: Config.MisaRex,
    accountTypeManager: AccountManager,
    tradingToolsAvailabilityConfig: MisaRexAvailability
) : AssetSelector(
    assetsUseCase,
    assetsEnabledUseCase,
    misaRex,
    accountTypeManager,
    tradingToolsAvailabilityConfig
) {

    /**
     * Looking up by id also requires the asset to be available for the current account.
     */
    override fun getAssetById(id: Int): Asset? = if (tradingToolsAvailabilityConfig.isFallbackAvailable()) {
        getAssetsForTool()?.find { it.id == id && assetsEnabledUseCase.isAvailableForAccount(it) }
    } else {
        null
    }

    /**
     * Looking up by ric skips the per-account check but returns null for tournament accounts. A
     * null ric matches only assets whose ric is also null.
     */
    override fun getAssetByRic(ric: String?): Asset? =
        if (tradingToolsAvailabilityConfig.isFallbackAvailable() && !accountTypeManager.isTournament()) {
            getAssetsForTool()?.find { it.ric == ric }
        } else {
            null
        }

    /**
     * True only when the fallback is on and the account type is not available for this selector's
     * tool.
     */
    override fun isMisaRexAvailable(accountType: String) =
        tradingToolsAvailabilityConfig.isFallbackAvailable() && !isAccountTypeAvailable(misaRex, accountType)
}
