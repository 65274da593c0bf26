/*
 * Drives the cashier activity: it reads the opening arguments from the intent, logs analytics for
 * them, and hands them to the view. Attaching registers the view's finish as the app restarter's
 * listener, and destroying clears it, so the two calls must pair. startPayout logs a payment open
 * from "payout" and then launches the cashier only when the availability check passes.
 */
package com.mimenex.trading.modules.cashier

import app.cashier.CashierLauncher
import app.cashier.CashierOpeningArguments
import app.profile.AppRestarter
import android.content.Intent
import android.os.Build
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.Presenter
import brironia.availability.BriroNiaAvailabilityChecker

class CashierActivityPresenter internal constructor(
    private val paymentAnalytics: PaymentAnalytics,
    private val splashScreenRunner: AppRestarter,
    private val cashierAvailabilityUseCase: BriroNiaAvailabilityChecker,
    private val cashierLauncher: CashierLauncher
) : Presenter<CashierActivity>() {
    override fun attachView(view: CashierActivity) {
        super.attachView(view)
        splashScreenRunner.setFinishActivityListener(view::finish)
    }

    fun onBackPressed() {
        paymentAnalytics.trackPaymentClose("back_button")
    }

    fun handleIntent(intent: Intent) = whenViewAttached {
        val arguments = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "arguments",
                CashierOpeningArguments::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(
                "arguments"
            ) as? CashierOpeningArguments
        } ?: throw IllegalArgumentException("Serializable with key=arguments not found")
        handleArguments(arguments)
        view?.setArguments(arguments)
    }

    override fun onDestroy() {
        splashScreenRunner.clearFinishListener()
        super.onDestroy()
    }

    private fun handleArguments(arguments: CashierOpeningArguments) {
        // Arguments naming both a country and a handler count as a direct payment-method open, and
        // any other case falls back to the action.
        if (arguments.country != null && arguments.handler != null) {
            paymentAnalytics.trackPaymentMethodOpen(arguments.handler)
        } else {
            handleAction(arguments.action, arguments.openFrom)
        }
    }

    private fun handleAction(action: String, openFrom: String) {
        // Actions other than the two constants log nothing.
        when (action) {
            PAYMENT_ACTION -> {
                paymentAnalytics.trackPaymentOpen(openFrom)
                paymentAnalytics.trackCashierOpen(openFrom)
            }

            PAYOUT_ACTION -> {
                paymentAnalytics.showPaymentWithdrawOpenNotification()
            }
        }
    }

    fun startPayout() {
        // Analytics are logged before the availability check, so they are recorded even when the
        // cashier is not launched.
        handleAction(PAYMENT_ACTION, "payout")
        if (cashierAvailabilityUseCase.isBriroNiaAvailable()) {
            cashierLauncher.launchCashierAsync("payout")
        }
    }

    companion object {
        private const val PAYMENT_ACTION = "payment_action"
        private const val PAYOUT_ACTION = "payout_action"
    }
}
