/*
 * Turns trading deals into list-item view objects and then keeps those items current as live
 * values change. createDealItem builds a new item for each deal kind: a tournament BinDeal becomes
 * ActiveTournamentDealVo, a CfdDeal becomes ActiveCfdDeal, and other BinDeals and DrtDeals become
 * SollaRelVo. updateDealItem copies an existing item with fresh income, color, remaining time and
 * progress. refreshDealItem replaces the item's state with a new DealStart. Remaining time and
 * progress use the server clock, while state resets use the device clock. Colors and the id
 * pattern are read once from the Context and shared by every method.
 */
package app.deals.mapping

import android.content.Context
import app.sollarel.SollaRelVo
import app.sollarel.ActiveCfdDeal
import app.sollarel.ActiveTournamentDealVo
import app.sollarel.TotalSum
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.assets2.AssetEligibilityChecker
import app.contextutil.getColor
import app.core2.ServerTimeProvider
import app.datetime.DateFormatter
import app.deals.ActiveDealState
import app.deals.DealItem
import app.deals.DealListItem
import app.deals.DealStart
import app.deals.DealStateWrapper
import app.deals.OpenDealState
import app.deals2.DealCalculator
import app.money.MoneyFormatter
import app.tabs.TabManager
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import java.util.Date

class DealItemMapper(
    context: Context,
    private val tabManager: TabManager,
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val serverTimeProvider: ServerTimeProvider,
    private val imageLoader: ImageLoader,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {

    /**
     * These four colors are resolved once, when the mapper is built. Trend arrows use the positive
     * and negative colors, and income text uses the accent and primary colors.
     */
    private val positiveColor = getColor(context, R.color.iconPositive)
    private val negativeColor = getColor(context, R.color.iconNegative)
    private val accentColor = getColor(context, R.color.textAccent)
    private val primaryColor = getColor(context, R.color.textPrimary)

    /**
     * This is a String.format pattern that receives the deal id. Bin and Drt deals use it, and
     * CfdDeals get an empty id instead.
     */
    private val idFormat: String = context.getString(R.string.id_is)

    /**
     * Both sums go through formatPlain, while item income fields use formatDisplay or
     * formatAmount.
     */
    fun formatIncomeAndInvestment(income: Long, investment: Long) = TotalSum(
        moneyFormatter.formatPlain(income),
        moneyFormatter.formatPlain(investment),
    )

    /**
     * The when has no else branch, so it must cover every Deal subtype, and a new subtype needs a
     * branch here and in each sibling when.
     */
    fun createDealItem(deal: Deal): DealItem {
        return when (deal) {
            is BinDeal -> mapBinDealAsset(deal)
            is CfdDeal -> createCfdDealItem(deal)
            is DrtDeal -> createDrtDealItem(deal)
        }
    }

    /**
     * The item must be the type createDealItem produced for this same deal: ActiveTournamentDealVo
     * for tournament AlveVo, ActiveCfdDeal for CfdDeals, SollaRelVo otherwise. A mismatch
     * throws ClassCastException.
     */
    fun updateDealItem(
        deal: Deal,
        dealItem: DealItem,
    ): DealItem {
        // Only the BinDeal branch checks tradingType again. If a deal's tradingType differs from
        // the value it had at creation, the cast in mapBinDealItem fails.
        return when (deal) {
            is BinDeal -> mapBinDealItem(deal, dealItem)
            is CfdDeal -> updateCfdDealItem(deal, dealItem as ActiveCfdDeal)
            is DrtDeal -> updateDrtItem(deal, dealItem as SollaRelVo)
        }
    }

    /**
     * Dispatches on the item's type, not the deal's. An ActiveTournamentDealVo requires a BinDeal,
     * or the cast throws. An SollaRelVo paired with a CfdDeal throws in updateActiveDealItem,
     * and any other item type throws IllegalStateException.
     */
    fun refreshDealItem(
        deal: Deal,
        dealItem: DealListItem,
    ): DealItem {
        // The ActiveCfdDeal branch never reads the deal. It only replaces the item's state.
        return when (dealItem) {
            is SollaRelVo -> updateActiveDealItem(deal, dealItem)
            is ActiveCfdDeal -> resetPendingItem(dealItem)
            is ActiveTournamentDealVo -> updateBinTournamentItem(deal as BinDeal, dealItem)

            else -> error("Unsupported deal: $deal")
        }
    }

    private fun mapBinDealItem(
        deal: BinDeal,
        dealItem: DealItem
    ): DealItem {
        // This must make the same TOURNAMENT check as mapBinDealAsset, so that the cast matches
        // the item type that was created.
        return if (deal.tradingType == TradingType.TOURNAMENT) {
            val tournamentDealItemVo = dealItem as ActiveTournamentDealVo
            updateTournamentDealItem(deal, tournamentDealItemVo)
        } else {
            val vo = dealItem as SollaRelVo
            updateBinItem(deal, vo)
        }
    }

    private fun updateBinItem(
        deal: BinDeal,
        dealItem: SollaRelVo
    ): SollaRelVo {
        // copy keeps the uuid, id, asset, investment, trend and open rate. Only the four time- and
        // value-dependent fields are recomputed.
        return dealItem.copy(
            incomeDealColor = getResultColor(deal),
            income = moneyFormatter.formatDisplay(deal.winRealTimeCalculated),
            timeToEnd = formatDealTime(deal),
            progress = DealCalculator.getRemainingPercent(
                deal = deal,
                currentTimeMs = serverTimeProvider.serverTimeMs
            ),
        )
    }

    /**
     * Tournament deals get the tournament item, which formats amounts with formatAmount instead of
     * formatDisplay.
     */
    private fun mapBinDealAsset(deal: BinDeal) =
        if (deal.tradingType == TradingType.TOURNAMENT) {
            createTournamentDealItem(deal)
        } else {
            createBinDealItem(deal)
        }

    private fun createBinDealItem(deal: BinDeal): SollaRelVo {
        // getIconForRic may return nothing, and then a null url goes to createAssetImageRequest
        // together with the default asset drawable.
        val dealAsset = tabManager.getIconForRic(ric = deal.assetRic)
        // requireNotNull on the trend fields cannot throw for a BinDeal, because getTrendAngle and
        // getTrendColor return a value for BinDeal and CfdDeal.
        return SollaRelVo(
            uuid = deal.uuid,
            displayedId = formatDealId(deal),
            assetImageRequest = createAssetImageRequest(url = dealAsset?.url),
            assetName = deal.assetName,
            investments = formatDealAmount(deal = deal),
            rotationAngleTrend = requireNotNull(deal.getTrendAngle()),
            colorTrend = requireNotNull(deal.getTrendColor()),
            openRate = deal.dealRate.toString(),
            income = moneyFormatter.formatDisplay(deal.winRealTimeCalculated),
            incomeDealColor = getResultColor(deal),
            timeToEnd = formatDealTime(deal),
            progress = DealCalculator.getRemainingPercent(
                deal = deal,
                currentTimeMs = serverTimeProvider.serverTimeMs
            ),
        )
    }

    private fun formatDealAmount(deal: Deal) =
        when (deal) {
            is BinDeal -> formatBinAmount(deal)
            is CfdDeal -> formatCfdAmount(deal)
            is DrtDeal -> formatDrtAmount(deal)
        }

    /**
     * Tournament stakes use formatAmount, and every other trading type uses formatDisplay. The
     * income fields of tournament items follow the same split.
     */
    private fun formatBinAmount(deal: BinDeal): String {
        return when (deal.tradingType) {
            TradingType.TOURNAMENT -> {
                moneyFormatter.formatAmount(deal.amount)
            }
            else -> moneyFormatter.formatDisplay(deal.amount)
        }
    }

    /**
     * A new tournament item starts with an empty closeDealIncome and isClosingDeal false.
     */
    private fun createTournamentDealItem(deal: BinDeal) = ActiveTournamentDealVo(
        uuid = deal.uuid,
        displayedId = formatDealId(deal),
        assetImageRequest = createAssetImageRequest(tabManager.getIconForRic(ric = deal.assetRic)?.url),
        assetName = deal.assetName,
        investments = formatDealAmount(deal = deal),
        rotationAngleTrend = requireNotNull(deal.getTrendAngle()),
        colorTrend = requireNotNull(deal.getTrendColor()),
        openRate = deal.dealRate.toString(),
        income = moneyFormatter.formatAmount(deal.winRealTimeCalculated),
        incomeDealColor = getResultColor(deal),
        timeToEnd = formatDealTime(deal),
        progress = DealCalculator.getRemainingPercent(
            deal = deal,
            currentTimeMs = serverTimeProvider.serverTimeMs
        ),
        closeDealIncome = "",
        isClosingDeal = false
    )

    /**
     * For a DrtDeal the trend helpers fall to their else branch. rotationAngleTrend and colorTrend
     * are therefore null here, and unlike the other builders they are passed without
     * requireNotNull.
     */
    private fun createDrtDealItem(deal: DrtDeal): SollaRelVo {
        val dealAsset = tabManager.getIconForRic(ric = deal.assetRic)
        return SollaRelVo(
                uuid = deal.uuid,
                displayedId = formatDealId(deal),
                assetImageRequest = createAssetImageRequest(url = dealAsset?.url),
                assetName = deal.assetName,
                investments = formatDealAmount(deal = deal),
                rotationAngleTrend = deal.getTrendAngle(),
                colorTrend = deal.getTrendColor(),
                openRate = deal.dealRate.toString(),
                income = moneyFormatter.formatDisplay(deal.winRealTimeCalculated),
                incomeDealColor = getResultColor(deal),
                timeToEnd = formatDealTime(deal),
                progress = DealCalculator.getRemainingPercent(
                    deal = deal,
                    currentTimeMs = serverTimeProvider.serverTimeMs
                )
            )
    }

    private fun formatDrtAmount(deal: DrtDeal) = moneyFormatter.formatDisplay(deal.amount)

    private fun formatDealId(deal: Deal) = when (deal) {
        is BinDeal -> idFormat.format(deal.id)
        is CfdDeal -> ""
        is DrtDeal -> idFormat.format(deal.id)
    }

    /**
     * CFD items have no displayed id, timeToEnd or progress. Their first income comes from
     * deal.income, while later updates show revenueRealTimeCalculated.
     */
    private fun createCfdDealItem(deal: CfdDeal): ActiveCfdDeal {
        val dealAsset = tabManager.getIconForRic(ric = deal.assetRic)
        return ActiveCfdDeal(
            uuid = deal.uuid,
            assetImageRequest = createAssetImageRequest(dealAsset?.url),
            assetName = deal.assetName,
            investment = formatDealAmount(deal),
            rotationAngleTrend = requireNotNull(deal.getTrendAngle()),
            colorTrend = requireNotNull(deal.getTrendColor()),
            openRate = deal.dealRate.toString(),
            income = moneyFormatter.formatDisplay(deal.income),
            incomeDealColor = getResultColor(deal),
            isCloseEnabled = deal.isCfdAssetEnabled(),
        )
    }

    private fun formatCfdAmount(deal: CfdDeal) = moneyFormatter.formatDisplay(deal.amount)

    private fun updateCfdDealItem(
        deal: CfdDeal,
        dealItem: ActiveCfdDeal
    ): ActiveCfdDeal {
        // Only income, its color and the close flag change. The income shown now comes from
        // revenueRealTimeCalculated, but the color still compares deal.income with the amount.
        return dealItem.copy(
            incomeDealColor = getResultColor(deal),
            income = moneyFormatter.formatDisplay(deal.revenueRealTimeCalculated),
            isCloseEnabled = deal.isCfdAssetEnabled(),
        )
    }

    /**
     * The state gets a fresh OpenDealState stamped with device time, and the rest of the item
     * stays as it was.
     */
    private fun resetPendingItem(dealItem: ActiveCfdDeal) =
        dealItem.copy(
            state = OpenDealState(DealStart(System.currentTimeMillis()))
        )

    private fun updateDrtItem(
        deal: DrtDeal,
        sollaRelVo: SollaRelVo
    ): SollaRelVo {
        // This does the same recompute as updateBinItem, passing the server time positionally.
        return sollaRelVo.copy(
            incomeDealColor = getResultColor(deal),
            income = moneyFormatter.formatDisplay(deal.winRealTimeCalculated),
            timeToEnd = formatDealTime(deal),
            progress = DealCalculator.getRemainingPercent(deal, serverTimeProvider.serverTimeMs)
        )
    }

    private fun updateTournamentDealItem(
        deal: BinDeal,
        activeTournamentDealVo: ActiveTournamentDealVo
    ): ActiveTournamentDealVo {
        // closeDealIncome is cleared to an empty string on every update, whatever it held before.
        return activeTournamentDealVo.copy(
            incomeDealColor = getResultColor(deal),
            income = moneyFormatter.formatAmount(deal.winRealTimeCalculated),
            timeToEnd = formatDealTime(deal),
            progress = DealCalculator.getRemainingPercent(
                deal = deal,
                currentTimeMs = serverTimeProvider.serverTimeMs
            ),
            closeDealIncome = ""
        )
    }

    private fun updateBinTournamentItem(
        deal: BinDeal,
        dealItem: ActiveTournamentDealVo
    ): ActiveTournamentDealVo {
        // Unlike updateTournamentDealItem, this leaves timeToEnd and progress unchanged. It only
        // updates income and stamps a new itemState from the device clock.
        return dealItem.copy(
            incomeDealColor = getResultColor(deal),
            income = moneyFormatter.formatAmount(deal.winRealTimeCalculated),
            itemState = DealStateWrapper(DealStart(System.currentTimeMillis()))
        )
    }

    /**
     * All asset icons pass the same fallback drawable resource, including when the url is null.
     */
    private fun createAssetImageRequest(url: String?): ImageRequest {
        return imageLoader.createRequest(
            url = url,
            defaultResId = R.drawable.background_default_asset
        )
    }

    private fun updateActiveDealItem(
        deal: Deal,
        dealItem: SollaRelVo
    ): SollaRelVo {
        // A CfdDeal paired with an SollaRelVo throws IllegalStateException here. Bin and Drt deals
        // both supply winRealTimeCalculated.
        val incomeCalculated = when (deal) {
            is BinDeal -> deal.winRealTimeCalculated
            is CfdDeal -> error("Unsupported deal: $deal")
            is DrtDeal -> deal.winRealTimeCalculated
        }
        // The state becomes ActiveDealState, whereas CFD items reset to OpenDealState.
        return dealItem.copy(
            incomeDealColor = getResultColor(deal),
            income = moneyFormatter.formatDisplay(incomeCalculated),
            state = ActiveDealState(DealStart(System.currentTimeMillis()))
        )
    }

    /**
     * For Bin and Drt deals the accent color appears only when the real-time win is strictly
     * positive, so zero stays primary. For a CfdDeal with amount 1000, income 1000 gives primary
     * and income 1001 gives accent.
     */
    private fun getResultColor(deal: Deal) =
        when (deal) {
            is BinDeal -> {
                if (deal.winRealTimeCalculated > 0L) accentColor else primaryColor
            }
            is CfdDeal -> {
                if (deal.income > deal.amount) accentColor else primaryColor
            }
            is DrtDeal -> {
                if (deal.winRealTimeCalculated > 0L) accentColor else primaryColor
            }
        }

    /**
     * This looks the asset up under the CFD config and asks the eligibility checker about it. If
     * no asset is found, the result is false, which disables closing.
     */
    private fun CfdDeal.isCfdAssetEnabled(): Boolean {
        return tabManager.findAsset(Config.MisaRex.CFD, assetRic)
            ?.let { assetsEnabledUseCase.isEligibleForAsset(it) }
            ?: false
    }

    private fun formatDealTime(deal: Deal): String {
        // getRemainingMs is measured against server time, so a skewed device clock does not shift
        // the countdown.
        val finishIn = DealCalculator.getRemainingMs(deal, serverTimeProvider.serverTimeMs)
        // The remaining span is wrapped as a Date offset from the epoch. For example, 90_000 ms
        // becomes a Date 90 seconds after it, and that Date is then formatted as elapsed time.
        return dateFormatter.formatElapsed(Date(finishIn))
    }

    /**
     * Only Bin and Cfd deals carry a trend, and any other Deal yields null.
     */
    private fun Deal.getTrendColor() =
        when (this) {
            is BinDeal -> this.trend.trendToColor()
            is CfdDeal -> this.trend.trendToColor()
            else -> null
        }

    private fun Deal.getTrendAngle() =
        when (this) {
            is BinDeal -> this.trend.trendToAngle()
            is CfdDeal -> this.trend.trendToAngle()
            else -> null
        }

    private fun Trend.trendToColor() = when(this) {
        Trend.CALL -> positiveColor
        Trend.PUT -> negativeColor
    }

    /**
     * CALL keeps the arrow at 0 degrees, and PUT turns it a half turn to 180 degrees.
     */
    private fun Trend.trendToAngle() = when(this) {
        Trend.CALL -> 0f
        Trend.PUT -> 180f
    }

    companion object
}
