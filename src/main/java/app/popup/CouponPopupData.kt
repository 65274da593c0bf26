/*
 * A medium-priority coupon popup whose id is taken from the coupon, so each coupon gets its own
 * popup id.
 */
package app.popup

import app.coupon.CouponPopupVO
import java.util.concurrent.TimeUnit

data class CouponPopupData(
    private val liveTime: Long,
    val coupon: CouponPopupVO,
) : Popup(
    type = PopupType.COUPON,
    priority = Popup.Priority.MEDIUM,
    liveTime = liveTime,
    id = coupon.id,
) {

    companion object {
        /**
         * One minute, which is 60000 milliseconds.
         */
        val defaultLiveTime = TimeUnit.MINUTES.toMillis(1)
    }
}
