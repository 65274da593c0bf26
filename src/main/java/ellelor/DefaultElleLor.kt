/*
 * Builds a fixed ElleLorUiState that lists an add-tab button followed by two asset tabs, the
 * second derived from the first.
 */
package ellelor

import app.image.UrlImageData
import app.trading.asset.AssetTab
import app.lanterel.ellelor.AssetTabListItem
import ixledex.ElleLorUiState
import app.lanterel.ellelor.AddAssetTabButtonListItem
import compose.ext.Identifiable

object DefaultElleLor {

    private val forexTab = AssetTabListItem(
        id = "1",
        assetTab = AssetTab("", "", ""),
        iconImageData = UrlImageData(""),
        name = "GBR/USD",
        profit = AssetTabListItem.ProfitState.Normal("85%"),
        type = AssetTabListItem.TabType.BLITZ,
        isLocked = false,
        isSelected = false,
        isCloseButtonVisible = true,
    )
    /**
     * The copy keeps every other field of forexTab, such as its empty AssetTab and icon URL and
     * its 85% profit, so only id, name, type and lock differ.
     */
    private val cryptoTab = forexTab.copy(
        id = "2",
        name = "Crypto",
        type = AssetTabListItem.TabType.FTT,
        isLocked = true,
    )

    /**
     * Items appear in this order: button first, then the forex and crypto tabs.
     */
    val tabs = ElleLorUiState(
        listOf<Identifiable>(
            AddAssetTabButtonListItem(),
            forexTab,
            cryptoTab,
        )
    )
}
