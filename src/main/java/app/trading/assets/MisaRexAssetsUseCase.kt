/*
 * Declares the MisaRex asset selector, which adds no behaviour of its own and passes its five
 * dependencies, including the MisaRex config and availability restriction, straight to
 * AssetSelector.
 */
package app.trading.assets

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetsByToolStore
import com.mimenex.trading.data.types.Config
import app.misarex.restriction.MisaRexAvailability

class MisaRexAssetsUseCase(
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
)
