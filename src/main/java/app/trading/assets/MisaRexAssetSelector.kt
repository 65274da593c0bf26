package app.trading.assets

import app.accounts.AccountTypeManager
import app.config.AvailabilityConfig
import app.usecases.GetAssetsUseCase
import app.usecases.GetEnabledAssetsUseCase
import com.mimenex.trading.data.types.Config

class MisaRexAssetSelector(
    assetsUseCase: GetAssetsUseCase,
    assetsEnabledUseCase: GetEnabledAssetsUseCase,
    misaRex: Config.MisaRex,
    accountTypeManager: AccountTypeManager,
    tradingToolsAvailabilityConfig: AvailabilityConfig
) : AssetSelector(
    assetsUseCase,
    assetsEnabledUseCase,
    misaRex,
    accountTypeManager,
    tradingToolsAvailabilityConfig
) {

    /**
     * Without fallback no asset is returned; otherwise only enabled assets match.
     */
    override fun getAssetById(id: Int): Asset? = if (availabilityConfig.isFallbackAvailable) {
        assetsForTool?.find { it.id == id && assetsEnabledUseCase.isAssetEnabled(it) }
    } else {
        null
    }

    /**
     * Also returns null while tournament mode is on.
     */
    override fun getAssetByRic(ric: String?): Asset? =
        if (availabilityConfig.isFallbackAvailable && !accountTypeManager.isTournamentModeEnabled()) {
            assetsForTool?.find { it.ric == ric }
        } else {
            null
        }

    /**
     * True only with fallback available and the account type not available for this tool.
     */
    override fun isMisaRexAvailable(accountType: String) =
        availabilityConfig.isFallbackAvailable && !isAccountTypeAvailable(misaRex, accountType)
}
