/*
 * Formats marathon prizes as display text. Cent values become dollar amounts through a compact
 * currency formatter, and coin prizes go through the market coin formatter. formatPrize adds a
 * place title and an optional image URL to that text. Localized titles are read from the Context
 * once, at construction.
 */
package app.marathon

import android.content.Context
import app.core2.CompactCurrencyFormatter
import app.core2.WebResourceUrls
import app.dashboard2.MarketCoinFormatter
import app.marathon.ui.MarathonPrize
import app.text.styling.resWithArgs
import app.text.styling.stringSource
import com.mimenex.trading.R
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.modules.marathon.MarathonAssets

class MarathonPrizeFormatter(
    context: Context,
    private val marketCoinFormatter: MarketCoinFormatter,
    private val mobileStaticUrlMapper: WebResourceUrls,
    private val marathonPathsProvider: MarathonAssets
) {
    private val moneyFormatter = CompactCurrencyFormatter(
        initialCurrencySymbol = "$",
        format = CompactCurrencyFormatter.FractionFormat.WithFraction()
    )
    private val rftTitle = context.getString(R.string.event_title_rft)
    private val coinShortName = context.getString(R.string.market_coin_short)

    /**
     * Divides by 100.0, so 12345 cents becomes 123.45 before formatting; withSuffix picks the
     * compact form over the plain one.
     */
    private fun formatCents(valueInCents: Long, withSuffix: Boolean) =
        (valueInCents / 100.0).run {
            if (withSuffix) {
                moneyFormatter.formatCompact(this)
            } else {
                moneyFormatter.formatPlain(this)
            }
        }

    /**
     * imageUrl stays null when the prize has no image; otherwise the image path is appended to the
     * assets base path before mapping.
     */
    fun formatPrize(prize: MarathonEvent.Prize): MarathonPrize =
        MarathonPrize(
            imageUrl = prize.image?.let { mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.basePath + it) },
            title = R.string.n_place.resWithArgs(
                prize.place.toString()
            ),
            description = formatPrizeValue(prize).stringSource()
        )

    /**
     * The unit selects the format: "rft" puts the rft title before the amount, "benefit_coins"
     * passes the raw value to the coin formatter, and unknown units yield an empty string.
     */
    fun formatPrizeValue(prize: MarathonEvent.Prize, withSuffix: Boolean = false): String =
        when (prize.unit) {
            "$" -> formatCents(prize.value, withSuffix)
            "rft" -> "$rftTitle ${formatCents(prize.value, withSuffix)}"
            "benefit_coins" -> "$coinShortName ${marketCoinFormatter.formatBalance(prize.value)}"
            else -> ""
        }
}
