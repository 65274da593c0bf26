/*
 * CouponMapper.toCouponDetails maps a BaseCoupon's type string to a bonus category and a title
 * resource, and copies its id and its start and end times in milliseconds. A type it does not map
 * throws.
 */
package app.coupon

import app.bonus2.BonusCategory
import com.mimenex.trading.R
import com.mimenex.trading.data.types.BaseCoupon
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** The "new bonus" popup of a coupon that arrives on the socket (coupons engine). */
class CouponMapperTest {

    private fun coupon(type: String) =
        BaseCoupon("c1", type, "issued", Date(1_000), Date(5_000), 7, "CODE")

    @Test
    fun aCouponTypeGivesItsCategoryTitleAndValidity() {
        val popup = CouponMapper.toCouponDetails(coupon("deposit_free_deals"))

        // The Date values 1,000 and 5,000 become the start and end in milliseconds.
        assertEquals(CouponPopupVO("c1", R.string.new_bonus_available, BonusCategory.DEPOSIT_RISK_FREE_TRADES, 1_000, 5_000), popup)
        assertEquals(R.string.welcome_bonus, CouponMapper.toCouponDetails(coupon("welcome_bonus_deposit")).couponName)
    }

    @Test(expected = IllegalStateException::class)
    fun anUnsupportedTypeFails() {
        // The type "cashback" has no mapping here and throws IllegalStateException.
        CouponMapper.toCouponDetails(coupon("cashback"))
    }
}
