/*
 * Converts socket deal payloads into opened states with their entry time snapped to a time frame,
 * or into closed states that carry only the uuid.
 */
package social.deals

import com.mimenex.trading.data.websockets.phoenix.response.SocialTradingDealData
import ohlc.InviteFriendRepository
import app.ohlc.CandleTimeFrame

internal class SocialDealMapper {

  fun toDeal(deal: SocialTradingDealData, timeFrame: CandleTimeFrame): OpenedDealState {
    return OpenedDealState(
        deal.uuid,
        InviteFriendRepository.roundToBlockStart(deal.entrieCreatedAt, timeFrame),
        deal.entrieRate,
        deal.trend,
        deal.bet,
        deal.currencyUnit,
    )
  }

  fun toDealKey(deal: SocialTradingDealData) = ClosedDealState(deal.uuid)
}
