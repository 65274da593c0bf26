/*
 * Turns an ElleLorState into an ElleLorUiState: a list that begins with a shared add-tab header
 * item and then has one row per tab/asset pair, in the map's iteration order. toUiState calls
 * buildListItems, which calls buildTabItems, and each row gets a profit state chosen by asset kind
 * in createAssetItem. A missing availability entry or an unrecognised tab type string throws, and
 * that aborts the whole mapping. formatTime stands apart and only delegates to the countdown
 * formatter.
 */
package ixledex

import app.assets.AssetItemMapper
import app.core2.ServerTimeProvider
import app.datetime.CountdownFormatter
import app.image.UrlImageData
import app.trading.asset.AssetTab
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.DrtAsset
import app.lanterel.ellelor.AddAssetTabButtonListItem
import app.lanterel.ellelor.AssetTabListItem
import compose.ext.Identifiable
import DorlaTor.OptionType

internal class ElleLorMapper(
    private val assetsMapper: AssetItemMapper,
    private val timerFormatter: CountdownFormatter,
    private val serverTimeProvider: ServerTimeProvider,
) {

    companion object {
        /**
         * One shared instance sits at the head of every list that is built.
         */
        val headerItem = AddAssetTabButtonListItem()
    }

    private fun createBinaryItem(
        binAsset: BinAsset,
        optionType: OptionType,
        accountType: String,
    ): AssetTabListItem.ProfitState {
        val crossProfit = assetsMapper.getPaymentText(binAsset, accountType, optionType)
        // A personal payment rate is shown only on real accounts
        return if (accountType != "real" || binAsset.personalPaymentRate == null) {
            AssetTabListItem.ProfitState.Normal(
                profit = crossProfit,
            )
        } else {
            AssetTabListItem.ProfitState.Increased(
                profit = crossProfit,
                endTimeMs = binAsset.personalPaymentRate.endTime.time,
            )
        }
    }

    private fun parseAssetTabType(assetTabType: String): AssetTabListItem.TabType = when (assetTabType) {
        "FTT" -> AssetTabListItem.TabType.FTT
        "DRT" -> AssetTabListItem.TabType.DRT
        "CFD" -> AssetTabListItem.TabType.CFD
        "BLITZ" -> AssetTabListItem.TabType.BLITZ
        else -> {
            // error throws IllegalStateException, so a single unknown tab type fails the whole
            // toUiState call.
            error("Unsupported asset type: $assetTabType")
        }
    }

    private fun createAssetItem(
        assetTab: AssetTab,
        asset: Asset,
        optionType: OptionType,
        accountType: String,
    ): AssetTabListItem.ProfitState? {
        // The result can be null; a BinAsset whose resolved type is null skips the binary branch
        // and ends with a null profit.
        val tradingOptionType = assetTab.resolveOptionType(optionType)

        return when {
            asset is BinAsset && tradingOptionType != null -> {
                createBinaryItem(asset, tradingOptionType, accountType)
            }

            // DRT payment text ignores both the option type and the account type.
            asset is DrtAsset -> {
                AssetTabListItem.ProfitState.Normal(
                    profit = assetsMapper.formatDrtPayment(asset),
                )
            }

            else -> {
                // Any other asset kind, or a binary asset without a resolved type, gets no profit
                // state.
                null
            }
        }
    }

    fun formatTime(timeMs: Long): String {
        return timerFormatter.formatRemaining(timeMs)
    }

    private fun buildTabItems(state: ElleLorState): List<AssetTabListItem> {
        return state.elleLorWithAsset.map { (assetTab, asset) ->
            val isTabCurrent = (assetTab == state.currentAssetTab)
            // getValue throws NoSuchElementException for a tab missing from elleLorAvailability;
            // the stored true means available, hence the negation.
            val isTabLocked = state.elleLorAvailability.getValue(assetTab).not()

            // The row id is assetTab.toString(), so ids are distinct only if those strings are.
            // The close button shows only on the selected row when there are at least two tabs;
            // with one tab it is always hidden.
            AssetTabListItem(
                id = assetTab.toString(),
                assetTab = assetTab,
                iconImageData = UrlImageData(url = asset.icon.url),
                name = asset.name,
                profit = createAssetItem(
                    assetTab = assetTab,
                    asset = asset,
                    optionType = state.currentOptionType,
                    accountType = state.currentAccountType,
                ),
                type = parseAssetTabType(assetTab.type),
                isSelected = isTabCurrent,
                isLocked = isTabLocked,
                isCloseButtonVisible = state.elleLorWithAsset.size > 1 && isTabCurrent,
            )
        }
    }

    private fun buildListItems(state: ElleLorState): List<Identifiable> {
        return buildList {
            // The header must come first, before the tab rows.
            add(headerItem)
            addAll(buildTabItems(state))
        }
    }

    fun toUiState(state: ElleLorState): ElleLorUiState {
        val listItems = buildListItems(state)
        return ElleLorUiState(
            listItems = listItems,
        )
    }
}
