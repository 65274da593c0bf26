/*
 * Reports a deal as expired once expireAt is at or before currentTime.
 */
package social.deals

import com.mimenex.trading.data.websockets.phoenix.response.SocialTradingDealData

fun SocialTradingDealData.isExpired(currentTime: Long): Boolean {
    return expireAt.time <= currentTime
}
