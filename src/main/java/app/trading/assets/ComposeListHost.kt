package app.trading.assets

import com.mimenex.trading.data.types.Config

class ComposeListHost(
    assetsUseCase: AssetsUseCases.GetAssetsUseCase,
    assetsEnabledUseCase: AssetsUseCases.GetEnabledAssetsUseCase,
    misaRex: Config.MisaRex,
    accountTypeManager: AccountManager.AccountTypeManager,
    tradingToolsAvailabilityConfig: TradingToolsConfig.AvailabilityConfig
): AssetSelector(assetsUseCase, assetsEnabledUseCase, misaRex, accountTypeManager, tradingToolsAvailabilityConfig){

    /**
     * Returns null when CFD is unavailable or the account is a tournament one. Unlike
     * getAssetById, it does not check per-account availability. A null assetsForTool also yields
     * null.
     */
    override fun getAssetByRic(ric: String?): Asset? {
        return if (availabilityConfig.isCfdAvailable && !accountTypeManager.isTournament) {
            return assetsForTool?.firstOrNull { it.ric == ric }
        } else {
            null
        }
    }

    // Available only when CFD is enabled and the tool is not disabled for this account type
    override fun isMisaRexAvailable(accountType: String): Boolean {
        return availabilityConfig.isCfdAvailable &&
                !isMisaRexDisabled(misaRex, accountType)
    }

    /**
     * There is no tournament check here, but a match must also pass isAvailableForAccount, or null
     * is returned.
     */
    override fun getAssetById(id: Int): Asset? {
        return if (availabilityConfig.isCfdAvailable) {
            return assetsForTool?.firstOrNull { it.id == id && assetsEnabledUseCase.isAvailableForAccount(it) }
        } else {
            null
        }
    }

}
