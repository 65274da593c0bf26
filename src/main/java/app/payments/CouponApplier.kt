/*
 * Applies a deposit amount with an optional coupon: the given code is fetched first, and any
 * failure is only logged; then the offer is built from the coupon the repository holds as
 * activated.
 */
package app.payments

import app.cashier.coupon.CashierCouponRepository
import reporting.ErrorReporter
import deposit.offer.OfferBuilder

class CouponApplier(
	private val depositOfferController: OfferBuilder,
	private val cashierCouponRepository: CashierCouponRepository
) {

	private fun applyDepositAmount(amount: Long) {
		// If no coupon is activated, the offer gets an empty coupon string.
		val couponCode = cashierCouponRepository.activatedCoupon?.code
		depositOfferController.initOffer(
			amount = amount,
			coupon = couponCode.orEmpty()
		)
	}

	private suspend fun checkCoupon(couponCodeToApply: String?) {
		// A null code skips the fetch but not the offer.
		couponCodeToApply ?: return
		try {
			cashierCouponRepository.fetchCoupon(couponCodeToApply)
		} catch (cause: Throwable) {
			ErrorReporter.log(CouponWrapperException(cause))
		}
	}

	suspend fun applyCoupon(amount: Long, couponCode: String?) {
		checkCoupon(couponCodeToApply = couponCode)
		applyDepositAmount(amount = amount)
	}

	private class CouponWrapperException(cause: Throwable) : Throwable(cause)

}
