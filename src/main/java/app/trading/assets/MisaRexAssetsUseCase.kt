package app.trading.assets

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker as GetEnabledAssetsUseCase
import app.assets2.AssetsByToolStore as GetAssetsUseCase
import com.mimenex.trading.data.types.Config
import app.misarex.restriction.MisaRexAvailability

/**
 * Adds no behaviour of its own: every constructor argument is passed unchanged, in the same order,
 * to AssetSelector.
 */
class MisaRexAssetsUseCase(
    assetsUseCase: GetAssetsUseCase,
    assetsEnabledUseCase: GetEnabledAssetsUseCase,
    misaRex: Config.MisaRex,
    accountTypeManager: AccountManager,
    tradingToolsAvailabilityConfig: MisaRexAvailability
) : AssetSelector(
    assetsUseCase,
    assetsEnabledUseCase,
    misaRex,
    accountTypeManager,
    tradingToolsAvailabilityConfig
)
