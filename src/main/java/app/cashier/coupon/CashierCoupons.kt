/*
 * Builds the UI states for a coupon entry field. CouponState is either the idle marker or one
 * normal state whose text fields are filled by the factory. The factory has three cases: typing,
 * rejected by the server, and activated. It reads four localized strings once at construction.
 * Activated states show the bonus as a percentage and the minimum deposit through the currency
 * formatter. Whether the bonus is available decides whether the success status line or the
 * deposit-requirement error is shown. ActivatedCoupon pairs a code with its list of coupon data.
 */
package app.cashier.coupon

import android.content.Context
import app.currency.format.CurrencyFormatter
import app.network.ApiException2
import com.mimenex.trading.R
import com.mimenex.trading.data.types.CouponData

sealed interface CouponState

object IdleCouponState : CouponState

data class CashierCouponNormalState(
    val couponCode: String,
    val activateButtonEnabled: Boolean,
    val couponActivated: Boolean,
    val couponBonusText: String,
    val couponDescriptionText: String,
    val couponStatusText: String,
    val errorStatusText: String,
) : CouponState {
    /**
     * Prints every property in declaration order.
     */
    override fun toString(): String {
        return "CashierCouponNormalState(couponCode=$couponCode, " +
                "activateButtonEnabled=$activateButtonEnabled, " +
                "couponActivated=$couponActivated, " +
                "couponBonusText=$couponBonusText, " +
                "couponDescriptionText=$couponDescriptionText, " +
                "couponStatusText=$couponStatusText, " +
                "errorStatusText=$errorStatusText)"
    }
}

class CouponStateFactory(
    context: Context,
    private val moneyFormatter: CurrencyFormatter,
) {
    /**
     * Both format strings receive exactly one argument: the minimum deposit already rendered by
     * formatPlain.
     */
    private val couponValidationFormat: String =
        context.getString(R.string.coupon_validation)
    private val bonusValidationFormat: String =
        context.getString(R.string.coupon_bonus_validation)
    private val couponActivatedText: String =
        context.getString(R.string.deposit_coupon_activated)
    private val invalidCouponCodeText: String =
        context.getString(R.string.invalid_coupon_code)

    /**
     * The button is enabled for any non-empty code, so a code of only spaces still enables it.
     */
    fun createInputState(code: String): CouponState {
        return CashierCouponNormalState(
            couponCode = code,
            activateButtonEnabled = code.isNotEmpty(),
            couponActivated = false,
            couponBonusText = "",
            couponDescriptionText = "",
            couponStatusText = "",
            errorStatusText = "",
        )
    }

    /**
     * When the exception carries no first message, the generic invalid-code text is shown instead.
     */
    fun createErrorState(code: String, error: ApiException2): CouponState {
        return CashierCouponNormalState(
            couponCode = code,
            activateButtonEnabled = code.isNotEmpty(),
            couponActivated = false,
            couponBonusText = "",
            couponDescriptionText = "",
            couponStatusText = "",
            errorStatusText = error.firstErrorMessage ?: invalidCouponCodeText,
        )
    }

    /**
     * Example: available with bonus 25 gives "+25%", the activated status and an empty error.
     * Unavailable gives "+0%", an empty status and the validation text with the deposit. The
     * description shows the minimum deposit in both cases.
     */
    fun createActivatedState(
        code: String,
        isBonusAvailable: Boolean,
        bonus: Long,
        minDeposit: Long,
    ): CouponState {
        return CashierCouponNormalState(
            couponCode = code,
            activateButtonEnabled = code.isNotEmpty(),
            couponActivated = true,
            couponBonusText = formatBonusPercent(isBonusAvailable, bonus),
            couponDescriptionText = String.format(
                bonusValidationFormat,
                moneyFormatter.formatPlain(minDeposit)
            ),
            couponStatusText = bonusStatusText(isBonusAvailable),
            errorStatusText = depositValidationText(isBonusAvailable, minDeposit),
        )
    }

    /**
     * The doubled percent sign escapes to a literal one, so a bonus of 15 becomes "+15%". An
     * unavailable bonus always shows "+0%".
     */
    private fun formatBonusPercent(isBonusAvailable: Boolean, bonus: Long): String {
        val bonusText = if (isBonusAvailable) bonus else 0L
        return String.format("+%s%%", bonusText)
    }

    private fun bonusStatusText(isBonusAvailable: Boolean): String {
        return if (isBonusAvailable) {
            couponActivatedText
        } else {
            ""
        }
    }

    /**
     * This is the mirror of bonusStatusText, so exactly one of the status and error lines is
     * non-empty in an activated state.
     */
    private fun depositValidationText(isBonusAvailable: Boolean, minDeposit: Long): String {
        return if (isBonusAvailable) {
            ""
        } else {
            String.format(couponValidationFormat, moneyFormatter.formatPlain(minDeposit))
        }
    }

    companion object
}

data class ActivatedCoupon(
    val code: String,
    val data: List<CouponData>,
)
