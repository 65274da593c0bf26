/*
 * Picks assets of the configured tool from the store for the current account. Each public lookup
 * first asks the availability config, and the two parameterless getters also need
 * isMisaRexAvailable. Results are the first match in store order, or null.
 */
package app.trading.assets

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetsByToolStore
import app.core2.isBalanceTypeAllowed
import app.misarex.restriction.MisaRexAvailability
import com.mimenex.trading.data.types.Config

open class AssetSelector(
    private val assetsUseCase: AssetsByToolStore,
    protected val assetsEnabledUseCase: AssetEligibilityChecker,
    protected val misaRex: Config.MisaRex,
    protected val accountTypeManager: AccountManager,
    protected val tradingToolsAvailabilityConfig: MisaRexAvailability
) {

    private fun findEnabledAsset(misaRex: Config.MisaRex): Asset? {
        return assetsUseCase.getAssetsForTool(misaRex)
            ?.firstOrNull { assetsEnabledUseCase.isAvailableForAccount(it) }
    }

    private fun findFirstAsset(misaRex: Config.MisaRex): Asset? {
        return assetsUseCase.getAssetsForTool(misaRex)?.firstOrNull()
    }

    protected fun getAssetsForTool() = assetsUseCase.getAssetsForTool(misaRex)

    /**
     * Returns the first asset the eligibility checker accepts for the account, unlike
     * getAvailableAsset, which takes the first asset unchecked.
     */
    open fun getEnabledAsset(): Asset? = if (isMisaRexAvailable(accountTypeManager.getAccountType())) {
        findEnabledAsset(misaRex)
    } else {
        null
    }

    // True when the tool has assets and none of the active ones allows the account type
    fun isAccountTypeAvailable(misaRex: Config.MisaRex, accountType: String): Boolean {
    // A null asset list gives false, and an empty one gives true, since none holds over no
    // elements.
    return assetsUseCase.getAssetsForTool(misaRex)
        ?.none { it.isActive && it.misaRex.isBalanceTypeAllowed(accountType) }
        ?: false
    }

    open fun getAvailableAsset(): Asset? = if (isMisaRexAvailable(accountTypeManager.getAccountType())) {
        findFirstAsset(misaRex)
    } else {
        null
    }

    /**
     * Gated only by the availability config, not by account type, and the asset must still pass
     * the eligibility checker.
     */
    open fun getAssetByRic(ric: String?): Asset? = if (!tradingToolsAvailabilityConfig.isOptionAvailable()) {
        null
    } else {
        getAssetsForTool()
            ?.firstOrNull { it.ric == ric && assetsEnabledUseCase.isAvailableForAccount(it) }
    }

    /**
     * Example: the only active asset allows "real". For "demo", none is true, so this returns
     * false and both parameterless getters return null.
     */
    open fun isMisaRexAvailable(accountType: String) =
        tradingToolsAvailabilityConfig.isOptionAvailable() && !isAccountTypeAvailable(misaRex, accountType)

    open fun getAssetById(id: Int): Asset? = if (!tradingToolsAvailabilityConfig.isOptionAvailable()) {
        null
    } else {
        getAssetsForTool()
            ?.firstOrNull { it.id == id && assetsEnabledUseCase.isAvailableForAccount(it) }
    }
}
