/*
 * Holds a BinAsset together with its account type and option type; the option type decides which
 * payment rate getTimeLeft returns.
 */
package app.trading.account

import app.trading.assets.BinAsset
import DorlaTor.OptionType

data class AssetTradingState(
    override val asset: BinAsset,
    override val accountType: String,
    val optionType: OptionType,
) : TradingState {
    override fun toString(): String =
        "FttTradingState(asset=$asset, accountType=$accountType, optionType=$optionType)"
}
