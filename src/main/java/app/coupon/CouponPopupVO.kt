/*
 * Carries one coupon popup's identity, source category and timing values as a PopupEvent.
 */
package app.coupon

import app.bonus2.BonusCategory
import app.providers3.PopupEvent

data class CouponPopupVO(
        val id: String,
        val couponName: Int,
        val sourceType: BonusCategory,
        val createAt: Long,
        val validTo: Long
): PopupEvent
