/*
 * Builds the assets screen state by interleaving the group's items with headers from
 * GroupHeaderFactory and deriving visibility flags from the meta group, account and current asset.
 */
package app.assets

import app.asset.list.GroupHeaderFactory
import app.assets2.AssetsGroup
import app.auth.popup.AssetSelector
import gardaZa.MetaGroup
import app.core2.isOption

class TabStateBuilder(
    private val tabManager: AssetSelector,
) {

    fun buildTabState(
        account: String,
        metaGroups: List<MetaGroup>,
        assetsVO: AssetsGroup,
        isPaymentRateForVipVisible: Boolean,
    ): AssetsState {
        val isRealStock = assetsVO.metaGroup == 1 && account != "demo"

        // This needs both the real-stock case and a current asset whose misaRex counts as an
        // option.
        val showHeaders = isRealStock && tabManager.currentAsset2?.misaRex.isOption()

        val factory = GroupHeaderFactory(assetsVO.metaGroup)

        val assets = assetsVO.assets
        // Each item is preceded by the header between it and the previous one;
        // a trailing header may follow the last item.
        val assetsToShow = buildList {
            for ((index, item) in assets.withIndex()) {
                // The loop adds the previous item rather than the current one, so [a, b] becomes
                // header(null,a), a, header(a,b), and then b with its trailing header after the
                // loop.
                val prev = assets.getOrNull(index - 1)
                if (prev != null) {
                    add(prev)
                }

                val header = factory.createChange(prev, item)
                if (header != null) {
                    add(header)
                }
            }

            // The loop never adds the last item, so it is appended here; an empty list produces no
            // items and no headers.
            if (assets.isNotEmpty()) {
                val lastItem = assets.last()
                add(lastItem)
                factory.createChange(lastItem, null)?.let(::add)
            }
        }

        // Meta group 1 hides the payment-rate header and the VIP rate.
        val showProfitPercents = assetsVO.metaGroup != 1

        // The meta-group selector is shown only when there are at least two groups.
        return AssetsState(
            assetsMetaGroups = metaGroups,
            isMetaGroupsVisible = metaGroups.size >= 2,
            currentAssetsMetaGroup = assetsVO.metaGroup,
            isPaymentRateHeaderVisible = showProfitPercents,
            isCfdOnDemoLabelVisible = showHeaders,
            isPaymentRateForVipVisible = showProfitPercents && isPaymentRateForVipVisible,
            assetAdapterItems = assetsToShow,
        )
    }

    companion object
}
