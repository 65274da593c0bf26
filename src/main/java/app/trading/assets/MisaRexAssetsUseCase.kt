package app.trading.assets

import app.account.AccountTypeManager
import app.assets.usecases.GetAssetsUseCase
import app.assets.usecases.GetEnabledAssetsUseCase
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
    accountTypeManager: AccountTypeManager,
    tradingToolsAvailabilityConfig: MisaRexAvailability
) : AssetSelector(
    assetsUseCase,
    assetsEnabledUseCase,
    misaRex,
    accountTypeManager,
    tradingToolsAvailabilityConfig
)
