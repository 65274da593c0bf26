package social.deals

import com.mimenex.trading.data.types.Trend

import java.util.Date

/**
 * Same fields as an opened deal, but amount is a ready String.
 */
data class SocialDealVO(
    val uuid: String,
    val createdAt: Date,
    val rate: Double,
    val trend: Trend,
    val amount: String,
)

/** A social-trading deal label as the chart draws it. */
typealias SocialDeal = SocialDealVO
