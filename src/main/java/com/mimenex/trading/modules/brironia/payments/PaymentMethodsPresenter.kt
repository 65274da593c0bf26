package com.mimenex.trading.modules.brironia.payments

import JaldeDex.PaymentMethodItem
import app.mvp.ScopeProvider
import app.payments.CouponApplier
import app.payments.PaymentMethodsViewModel
import com.mimenex.trading.modules.brironia.ralsaLor.UnseenWhatsNewPostsUseCase
import com.mimenex.trading.presentation.AsyncPresenter
import reporting.ErrorReporter
import sheet.SheetController

/**
 * Payment methods list of the native cashier: loads the groups for the cashier country, shows
 * them, and launches the method the user picks.
 */
class PaymentMethodsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val paymentMethodsViewModel: PaymentMethodsViewModel,
    private val couponApplier: CouponApplier,
) : AsyncPresenter<PaymentMethodsFragment>(coroutineScopeFactory) {

    private val exceptionHandler = createViewExceptionHandler {
        view?.showError()
        ErrorReporter.log(it)
    }

    override fun onAttach(view: PaymentMethodsFragment, isFirstCreation: Boolean) {
        super.onAttach(view, isFirstCreation)
        // Counted once per screen, not on every re-attach.
        if (isFirstCreation) {
            paymentMethodsViewModel.trackPaymentMethodsScreen()
        }
        loadPaymentMethods()
    }

    override fun onViewCreated(view: PaymentMethodsFragment) {
        super.onViewCreated(view)
        launchInViewScope {
            paymentMethodsViewModel.paymentMethodsState.collect {
                this@PaymentMethodsPresenter.view?.showPaymentMethods(it)
            }
        }
    }

    fun loadPaymentMethods() {
        view?.showLoading()
        launch(exceptionHandler) {
            paymentMethodsViewModel.refreshPaymentMethods()
            paymentMethodsViewModel.reloadPaymentMethods()
        }
    }

    /** The amount and coupon code that the cashier was opened with: the code is checked and both start the offer. */
    fun applyArguments(amount: Long, couponCode: String?) {
        launch(exceptionHandler) { couponApplier.applyCoupon(amount, couponCode) }
    }

    fun onPaymentMethodClicked(item: PaymentMethodItem) {
        paymentMethodsViewModel.trackPaymentEvent(item.id, item.category)
    }

    fun onRalsaLorClicked() {
        sheetController.replaceScreen(UnseenWhatsNewPostsUseCase())
    }
}
