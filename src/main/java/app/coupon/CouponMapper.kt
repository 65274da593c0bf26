/*
 * Turns a BaseCoupon into a CouponPopupVO by looking up its type string in two fixed tables, one
 * for the title string resource and one for the BonusCategory.
 */
package app.coupon

import app.bonus2.BonusCategory
import com.mimenex.trading.R
import com.mimenex.trading.data.types.BaseCoupon

object CouponMapper {
    /**
     * Four keys share the same title resource; only "welcome_bonus_deposit" has its own.
     */
    private val bonusTitleResIds = mapOf(
        "bonus" to R.string.new_bonus_available,
        "free_deals" to R.string.new_bonus_available,
        "deposit_free_deals" to R.string.new_bonus_available,
        "bonus_deposit" to R.string.new_bonus_available,
        "welcome_bonus_deposit" to R.string.welcome_bonus,
    )

    /**
     * Holds the same five keys as bonusTitleResIds; a key found in only one table would fail in
     * the other lookup.
     */
    private val bonusTypesByKey = mapOf(
        "bonus" to BonusCategory.BONUS,
        "free_deals" to BonusCategory.RISK_FREE_TRADES,
        "deposit_free_deals" to BonusCategory.DEPOSIT_RISK_FREE_TRADES,
        "bonus_deposit" to BonusCategory.DEPOSIT_BONUS,
        "welcome_bonus_deposit" to BonusCategory.WELCOME_BONUS,
    )

    /**
     * A type string not in the table makes checkNotNull throw IllegalStateException.
     */
    private fun resolveBonusType(coupon: BaseCoupon): BonusCategory {
        return checkNotNull(bonusTypesByKey[coupon.type]) {
            "Unsupported coupon type: ${coupon.type}"
        }
    }

    private fun resolveTitleRes(coupon: BaseCoupon): Int {
        return checkNotNull(bonusTitleResIds[coupon.type]) {
            "Unsupported coupon type: ${coupon.type}"
        }
    }

    /**
     * The title lookup runs before the category lookup, so an unknown type throws from
     * resolveTitleRes first.
     */
    fun toCouponDetails(coupon: BaseCoupon): CouponPopupVO {
        return CouponPopupVO(
            id = coupon.id,
            couponName = resolveTitleRes(coupon),
            sourceType = resolveBonusType(coupon),
            createAt = coupon.createdAt.time,
            validTo = coupon.validTo.time,
        )
    }
}
