/*
 * Builds the bonus summary for a cashier deposit from a payment method's deposit bonuses and an
 * optional activated coupon. createBonusInfo is the entry point: it asks ActiveBonusWatcher
 * whether a bonus is already active, and otherwise picks a calculation path from the type of the
 * coupon's first data entry. DepositBonusCalculator and CouponBonusCalculator turn the deposit
 * amount into numbers, risk-free coupons also load trades through CashierTradesLoader, and
 * DepositBonusTextBuilder wraps the results in a DepositBonusesVO. clearActiveBonus separately
 * resets the active bonus and rewraps its network errors.
 */
package app.bonus

import app.cashier.coupon.ActivatedCoupon
import app.deposit.DepositBonusesVO
import app.network.ApiException2
import app.network.RequestException
import app.cashier.CashierException2
import app.bonus.CashierTradesLoader
import app.payments.CauseException
import app.payments.PaymentMethodData
import com.mimenex.trading.data.rest.api.response.jsonapi.DepositBonus
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import com.mimenex.trading.data.types.CouponData
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData
import com.mimenex.trading.data.types.GeneralCouponData
import deposit.offer.DepositOffer

class CashierBonusService(
    private val cashierBonusesMapper: DepositBonusTextBuilder,
    private val cashierDepositRftRepository: CashierTradesLoader,
    private val cashierBonusesAvailabilityUseCase: ActiveBonusWatcher,
    private val depositBonusCalculator: DepositBonusCalculator,
    private val couponBonusCalculator: CouponBonusCalculator
) {
    /**
     * Receiver-style helpers, so each path reads as bonuses.getX(amount); both pass the amount and
     * the receiver list straight to the calculator.
     */
    private fun List<DepositBonus>.getDepositBonus(amount: Long) : Long {
        return depositBonusCalculator.getDepositBonus(amount, this)
    }

    private fun List<DepositBonus>.getBonusAmount(amount: Long): Long {
        return depositBonusCalculator.calculateBonusAmount(amount, this)
    }

    /**
     * Shared fallback path, used when there is no usable coupon, when a risk-free deposit is below
     * its minimum, and when risk-free trades fail to load.
     */
    private fun depositOnlyBonus(
        bonusType: String,
        depositAmount: Long,
        depositBonuses: List<DepositBonus>
    ) : DepositBonusesVO {
        val depositBonus = depositBonuses.getDepositBonus(depositAmount)
        val bonusAmount = depositBonuses.getBonusAmount(depositAmount)
        return cashierBonusesMapper.createDepositOnlyBonus(bonusType, depositBonus, bonusAmount)
    }

    private fun generalCouponBonus(
        bonusType: String,
        depositAmount: Long,
        coupons: List<CouponData>,
        depositBonuses: List<DepositBonus>
    ): DepositBonusesVO {
        val depositBonus = depositBonuses.getDepositBonus(depositAmount)
        val bonusAmount = depositBonuses.getBonusAmount(depositAmount)
        // Stake and winnings use the full coupon list and the uncapped deposit amount, unlike the
        // risk-free path.
        val stake = couponBonusCalculator.calculateStake(depositAmount, coupons)
        val winningsAmount = couponBonusCalculator.calculateBonus(depositAmount, coupons)

        return cashierBonusesMapper.createDepositBonus(bonusType, depositBonus, bonusAmount, stake, winningsAmount)
    }

    private suspend fun loadRiskFreeBonus(
        bonusType: String,
        depositAmount: Long,
        couponCode: String,
        paymentMethod: PaymentMethodAttributes,
        coupon: DepositRiskFreeTradesCouponData
    ): DepositBonusesVO {
        // Below the coupon's minimum deposit, or when the trades can't be loaded, only the deposit bonus applies
        return if (depositAmount < coupon.minDepositAmount) depositOnlyBonus(
            bonusType,
            depositAmount,
            paymentMethod.depositBonuses
        ) else try {
            val depositBonus = paymentMethod.depositBonuses.getDepositBonus(depositAmount)
            val bonusAmount = paymentMethod.depositBonuses.getBonusAmount(depositAmount)
            // Trades are requested for the deposit capped at the method's maximum, e.g. a 5000
            // deposit with maxDeposit 3000 loads trades for 3000, while the mapper still receives
            // 5000.
            val calcAmount = depositAmount.coerceAtMost(paymentMethod.maxDeposit.toLong())
            val tradeItems = cashierDepositRftRepository.loadTrades(couponCode, calcAmount)

            cashierBonusesMapper.createRiskFreeBonus(
                bonusType,
                depositAmount,
                depositBonus,
                bonusAmount,
                coupon,
                tradeItems,
            )
        } catch (error: CashierException2) {
            // Only CashierException2 is caught, so other failures inside the try propagate to the
            // caller.
            depositOnlyBonus(bonusType, depositAmount, paymentMethod.depositBonuses)
        }
    }

    suspend fun clearActiveBonus() {
        // ApiException2 and RequestException are wrapped in CauseException; any other exception
        // propagates unchanged.
        try {
            cashierBonusesAvailabilityUseCase.clearActiveBonus()
        } catch (error: ApiException2) {
            throw CauseException(error)
        } catch (error: RequestException) {
            throw CauseException(error)
        }
    }

    suspend fun createBonusInfo(
        bonusType: String,
        offer: DepositOffer,
        method: PaymentMethodData,
        coupon: ActivatedCoupon?,
    ) : DepositBonusesVO {
        // An active bonus takes precedence, so createNewBonusInfo is returned without reading the
        // offer, method or coupon.
        return if (cashierBonusesAvailabilityUseCase.hasActiveBonus()) {
            cashierBonusesMapper.createNewBonusInfo()
        } else {
            // Only the first data entry picks the branch; a null coupon, null data or an empty
            // list falls to the deposit-only branch, and a non-null first entry guarantees the
            // data!! calls below succeed.
            when (coupon?.data?.firstOrNull()) {
                is GeneralCouponData -> {
                    // The whole data list is passed on, not just the first entry.
                    generalCouponBonus(bonusType, offer.amount, coupon.data!!, method.paymentMethod.depositBonuses)
                }
                is DepositRiskFreeTradesCouponData -> {
                    loadRiskFreeBonus(
                        bonusType,
                        offer.amount,
                        coupon.code,
                        method.paymentMethod,
                        coupon.data!!.first() as DepositRiskFreeTradesCouponData
                    )
                }
                else -> {
                    depositOnlyBonus(bonusType, offer.amount, method.paymentMethod.depositBonuses)
                }
            }
        }
    }
}
