/*
 * Turns opened deal states into SocialDeal view objects and adds a compact currency label for each
 * deal's bet.
 */
package social.deals

import app.core2.CompactCurrencyFormatter
import app.core2.CompactCurrencyFormatter.FractionMode.NoFraction

internal class SocialCytaZoMapper {

  /**
   * Holds one formatter per currency unit, built on first use and reused for later deals in that
   * unit.
   */
  private val rateCache = mutableMapOf<String, CompactCurrencyFormatter>()

  private fun labelFor(deal: OpenedDealState) =
      rateCache
          .getOrPut(
              deal.currencyUnit,
          ) {
            CompactCurrencyFormatter(
                deal.currencyUnit,
                NoFraction,
                100000L,
            )
          }
          .formatCompact(deal.bet / 100.0)

  fun toDealView(deal: OpenedDealState) =
      SocialDeal(deal.uuid, deal.createdAt, deal.rate, deal.trend, labelFor(deal))
}
