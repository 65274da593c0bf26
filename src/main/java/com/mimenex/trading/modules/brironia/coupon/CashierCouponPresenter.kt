/*
 * Connects a CashierCouponFragment to CashierCouponPresenter2: code edits and load requests go to
 * it, and once a view attaches, each CouponState it emits becomes a view call.
 */
package com.mimenex.trading.modules.brironia.coupon

import app.cashier.coupon.CashierCouponPresenter2
import app.cashier.coupon.CouponState
import app.cashier.coupon.CashierCouponNormalState
import app.cashier.coupon.IdleCouponState
import app.cashier.coupon.LoadingState
import app.mvp.UnseenWhatsNewPostsUseCase
import com.mimenex.trading.R
import com.mimenex.trading.presentation.AsyncPresenter

class CashierCouponPresenter(
    coroutineScopeFactory: UnseenWhatsNewPostsUseCase,
    private val cashierCouponUseCase: CashierCouponPresenter2,
) : AsyncPresenter<CashierCouponFragment>(coroutineScopeFactory) {

    /**
     * Turns one state into one view call; with no view attached, the call is skipped.
     */
    private fun processState(state: CouponState) {
        when (state) {
            is CashierCouponNormalState -> view?.showActivated(state)
            LoadingState -> view?.showLoading()
            // IdleCouponState is shown as the generic unknown_error message.
            IdleCouponState -> view?.showError(R.string.unknown_error)
        }
    }

    fun loadCoupons() {
        // The view is updated only by states collected after onViewAttached, not here.
        launch { cashierCouponUseCase.applyCoupon() }
    }

    override fun onViewAttached(view: CashierCouponFragment) {
        super.onViewAttached(view)
        // Collection starts only once a view is attached.
        launch { cashierCouponUseCase.state.collect(::processState) }
    }

    fun onCodeChanged(code: String) {
        cashierCouponUseCase.setCode(code)
    }
}
