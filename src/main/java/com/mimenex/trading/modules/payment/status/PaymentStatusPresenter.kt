/*
 * Drives the payment status fragment. When the view attaches, it reads the view's paymentStatus
 * string and shows the matching result. It can also pop the fullscreen screen, open the support
 * chat, and log an abandoned-cashier analytics event.
 */
package com.mimenex.trading.modules.payment.status

import android.os.Bundle
import support.chat.SupportChatLauncher
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.Presenter
import app.fullscreen.NavigationController

class PaymentStatusPresenter internal constructor(
    private val chatLauncher: SupportChatLauncher,
    private val paymentAnalytics: PaymentAnalytics,
    private val fullscreenController: NavigationController,
) : Presenter<PaymentStatusFragment>() {

    /**
     * Only the three listed strings trigger a view call. Any other value, including an empty one,
     * does nothing, and a null view is skipped by the safe calls.
     */
    private fun handleStatus(paymentStatus: String) =
        when (paymentStatus) {
            "success" -> view?.showSuccess()
            "rejected" -> view?.showRejected()
            "rejected_with_no_amount" -> view?.showRejectedWithNoAmount()
            else -> {
            }
        }

    fun exitFullscreen() = fullscreenController.popScreen()

    fun showDepositStatusModal() = chatLauncher.openSupportChat("modal_show_deposit_status")

    override fun onViewAttached(view: PaymentStatusFragment) {
        super.onViewAttached(view)
        // The status is read from the view itself each time it attaches, so re-attaching shows the
        // result again.
        handleStatus(view.paymentStatus)
    }

    /**
     * The event is logged only when savedState is null. A restore that has a saved Bundle does not
     * log it a second time.
     */
    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        if (savedState == null) {
            paymentAnalytics.showAbandonedCashierModal()
        }
    }
}
