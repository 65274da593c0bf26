/*
 * Builds the display object for one asset panel entry from an asset, an option type and two flags.
 * The label depends on the asset's subtype: binary assets choose a title by option type, while CFD
 * and FST assets each have one fixed title. Each title string is read from resources only on first
 * use, through the given context.
 */
package cashier.additionalinfo2

import android.content.Context
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.FstAsset
import DorlaTor.OptionType
import com.mimenex.trading.R

class AssetPanelTitles(private val context: Context) {

    private val blitzTitle: String by lazy { context.getString(R.string.fst) }
    private val fixedTimeTitle: String by lazy { context.getString(R.string.fixed_time_trades) }
    private val cfdTitle: String by lazy { context.getString(R.string.cfd) }
    private val fstTitle: String by lazy { context.getString(R.string.drt) }

    /**
     * A hidden badge is encoded as drawable id 0 rather than null.
     */
    fun createItem(asset: Asset, optionType: OptionType, isBadgeVisible: Boolean, isEnabled: Boolean): AssetPanelVO {
        return AssetPanelVO(
            label = asset.titleBy(optionType),
            assetName = asset.name,
            badgeDrawableRes = if (isBadgeVisible) R.drawable.badge else 0,
            isEnabled = isEnabled,
        )
    }

    /**
     * Only BinAsset consults optionType; CfdAsset and FstAsset ignore it.
     */
    private fun Asset.titleBy(optionType: OptionType): String = when (this){
        is BinAsset -> optionType.titleBy()
        is CfdAsset -> cfdTitle
        is FstAsset -> fstTitle
    }

    private fun OptionType.titleBy(): String = when (this){
        // For example, TURBO, BIN and FREE share one title. Any type not listed here throws
        // IllegalStateException via error().
        OptionType.BLITZ -> blitzTitle
        OptionType.TURBO, OptionType.BIN, OptionType.FREE-> fixedTimeTitle
        else -> error("Unsupported optionType: $this")
    }

    companion object

}
