/*
 * Turns a domain Deal into the ActiveDealItem row that the trades list shows. toListItem is the
 * only entry point. It asks TabManager for the asset's icon, starts the image request, and fills
 * each row field through a private helper that branches on the concrete deal type (BinDeal,
 * DrtDeal or CfdDeal) or on tournament mode. Colors and label strings are resolved from the
 * Context once, at construction, so a mapper keeps the resources of the context it was built with.
 */
package app.deals.mapping

import android.content.Context
import androidx.annotation.ColorInt
import app.sollarel.ActiveDealItem
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.contextutil.getColor
import app.datetime.DateFormatter
import app.deals.DealItem
import app.money.MoneyFormatter
import app.tabs.TabManager
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import java.util.Date

/**
 * The Context is used only while the fields initialise and is not kept as a property.
 */
class DealItemMapper2(
    context: Context,
    private val tabManager: TabManager,
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val imageLoader: ImageLoader,
) {

    @ColorInt
    private val iconPositiveColor: Int = getColor(context, R.color.iconPositive)

    @ColorInt
    private val iconNegativeColor: Int = getColor(context, R.color.iconNegative)

    @ColorInt
    private val textAccentColor: Int = getColor(context, R.color.textAccent)

    @ColorInt
    private val textPrimaryColor: Int = getColor(context, R.color.textPrimary)

    /**
     * Format pattern filled with the deal id to build the titles of binary and DRT deals.
     */
    private val idLabelFormat: String = context.getString(R.string.id_is)

    private val expiredBadge = context.getString(R.string.trade_expired_badge)

    private val stopLossBadge = context.getString(R.string.stop_loss_badge)

    /**
     * Builds one row. DrtDeal rows get a null trend rotation and a null icon color, rows for
     * unfinished deals get an empty finish date, and isClickable passes through unchanged.
     */
    fun toListItem(deal: Deal, isClickable: Boolean): DealItem {
        val icon = tabManager.getIconForRic(deal.assetRic)
        val url = icon?.url
        // When the tab has no icon, a null url is handed to the loader together with the default
        // asset background drawable.
        val assetBackground = loadIcon(url)

        val title = formatDealTitle(deal)
        val amount = formatAmount(deal)
        val income = formatIncome(deal)
        val resultColor = resultColor(deal)
        val dateCreated = formatCreatedAt(deal.openQuoteCreatedAt)
        val dateFinished = deal.finishedAt?.let { formatFinishedAt(it) } ?: ""
        val trendRotation = getTrendRotation(deal)
        val dealRate = deal.dealRate.toString()
        val trendIcon = getTrendIcon(deal)

        return ActiveDealItem(
                deal.uuid,
                title,
                assetBackground,
                deal.assetName,
                amount,
                income,
                resultColor,
                dateCreated,
                dateFinished,
                trendRotation,
                dealRate,
                trendIcon,
                isClickable
        )
    }


    private fun formatAmount(deal: Deal): String {
        // This when has no else branch, so adding a Deal subtype fails to compile here until that
        // subtype gets its own branch.
        return when (deal) {
            is BinDeal -> formatBinAmount(deal)
            is DrtDeal -> formatDrtAmount(deal)
            is CfdDeal -> formatCfdAmount(deal)
        }
    }

    private fun formatCfdAmount(deal: CfdDeal): String {
        return moneyFormatter.formatDisplay(deal.amount)
    }

    /**
     * Only binary deals switch formats by tournament mode; CFD and DRT amounts always use
     * formatDisplay.
     */
    private fun formatBinAmount(deal: BinDeal): String {
        return if (deal.tradingType == TradingType.TOURNAMENT) {
            moneyFormatter.formatWithSymbol(deal.amount)
        } else {
            moneyFormatter.formatDisplay(deal.amount)
        }
    }

    private fun formatDrtAmount(deal: DrtDeal): String {
        return moneyFormatter.formatDisplay(deal.amount)
    }

    /**
     * Unlike the amount, income checks tournament mode for every deal type.
     */
    private fun formatIncome(deal: Deal): String {
        return if (deal.tradingType == TradingType.TOURNAMENT) {
            moneyFormatter.formatWithSymbol(deal.income)
        } else {
            moneyFormatter.formatDisplay(deal.income)
        }
    }

    private fun loadIcon(url: String?): ImageRequest {
        return imageLoader.load(url, R.drawable.background_default_asset)
    }

    /**
     * CFD titles show why the deal closed instead of its id.
     */
    private fun formatDealTitle(deal: Deal): String {
        return when (deal) {
            is CfdDeal -> cfdReasonBadge(deal)
            is BinDeal -> String.format(idLabelFormat, deal.id)
            is DrtDeal -> String.format(idLabelFormat, deal.id)
        }
    }

    /**
     * Date and time are joined by U+2000, a fixed-width space; formatFinishedAt builds the same
     * shape for the finish time.
     */
    private fun formatCreatedAt(createdAt: Date): String {
        val createdAtDate = dateFormatter.formatDateLong(createdAt)
        val createdAtTime = dateFormatter.formatMediumTime(createdAt)
        return "$createdAtDate\u2000$createdAtTime"
    }

    private fun formatFinishedAt(finishedAt: Date): String {
        val finishedAtDate = dateFormatter.formatDateLong(finishedAt)
        val finishedAtTime = dateFormatter.formatMediumTime(finishedAt)
        return "$finishedAtDate\u2000$finishedAtTime"
    }

    /**
     * Returns a color int, not a drawable: CALL gives the positive icon color, PUT gives the
     * negative one, and DRT deals have none.
     */
    private fun getTrendIcon(deal: Deal): Int? {
        return when (deal) {
            is CfdDeal -> trendColor(deal.trend)
            is BinDeal -> trendColor(deal.trend)
            is DrtDeal -> null
        }
    }

    private fun getTrendRotation(deal: Deal): Float? {
        return when (deal) {
            is CfdDeal -> trendRotation(deal.trend)
            is BinDeal -> trendRotation(deal.trend)
            is DrtDeal -> null
        }
    }

    @ColorInt
    private fun trendColor(trend: Trend): Int {
        return when (trend) {
            Trend.CALL -> iconPositiveColor
            Trend.PUT -> iconNegativeColor
        }
    }

    /**
     * Rotation in degrees: a PUT turns the trend icon half a turn relative to a CALL.
     */
    private fun trendRotation(trend: Trend): Float = when (trend) {
        Trend.CALL -> 0F
        Trend.PUT -> 180F
    }

    @ColorInt
    private fun resultColor(deal: Deal): Int {
        return if (deal.isWon()) textAccentColor else textPrimaryColor
    }

    /**
     * Matches the raw reason string exactly, so any other value, including the same word in
     * different casing, gives an empty title.
     */
    private fun cfdReasonBadge(deal: CfdDeal): String {
        return when (deal.reason) {
            "expired" -> expiredBadge
            "stop_loss" -> stopLossBadge
            else -> ""
        }
    }

    companion object

}

/** Maps a finished deal to its history row (the name the trades list uses). */
typealias HistoryDealItemMapper = DealItemMapper2
