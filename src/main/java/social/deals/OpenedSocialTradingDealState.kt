package social.deals

import com.mimenex.trading.data.types.Trend

import java.util.Date

/**
 * Keeps bet as a number beside its currencyUnit, unlike the String amount in SocialDealVO.
 */
data class OpenedSocialTradingDealState(
    val uuid: String,
    val createdAt: Date,
    val rate: Double,
    val trend: Trend,
    val bet: Long,
    val currencyUnit: String,
) : DealState

/** The open social deal under the name the mapper and the presenter use. */
typealias OpenedDealState = OpenedSocialTradingDealState
