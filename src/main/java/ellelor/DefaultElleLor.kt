package ellelor

import app.image.UrlImageData
import app.trading.asset.AssetTab
import app.lanterel.ellelor.AssetTabListItem
import ixledex.ElleLorUiState
import ellelor.mapping.CashierCouponsRepository
import compose.ext.Identifiable

object DefaultElleLor {

    private val forexTab = AssetTabListItem(
        id = "1",
        assetTab = AssetTab("", "", ""),
        image = UrlImageData(""),
        name = "GBR/USD",
        profitState = AssetTabListItem.ProfitState.NormalProfit("85%"),
        type = AssetTabListItem.Type.BLITZ,
        notification = false,
        selected = false,
        isSelectionAvailable = true,
    )
    /**
     * Copies every forexTab field not named here, so this tab keeps the same empty asset tab,
     * empty image URL, 85% profit label and unselected state.
     */
    private val cryptoTab = forexTab.copy(
        id = "2",
        name = "Crypto",
        type = AssetTabListItem.Type.FTT,
        notification = true,
    )

    /**
     * The instance() entry comes first, ahead of the two sample tabs.
     */
    val tabs = ElleLorUiState(
        listOf<Identifiable>(
            CashierCouponsRepository.dorsalinUseCase.instance(),
            forexTab,
            cryptoTab,
        )
    )
}
