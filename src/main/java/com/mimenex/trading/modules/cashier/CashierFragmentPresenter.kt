/*
 * Drives the cashier web screen: once the view is attached it builds the cashier URL, sets its
 * cookies and loads it, then reacts to WebView events routed through the client it creates.
 * Page-start URLs feed a one-way flag recording that the page left the API host. On destroy, that
 * flag and the remembered action decide whether a rejected payment event is scheduled. Load
 * progress toggles progress and WebView visibility and, at 100, stops the payment stopwatch
 * started in handleArguments. Close, support, retry and payment-method actions hide the WebView
 * and record a close reason.
 */
package com.mimenex.trading.modules.cashier

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebViewClient
import android.widget.Toast

import app.api2.EndpointProvider
import app.auth.popup.PaymentEventDispatcher
import app.cashier.CashierException
import app.cashier.CashierOpeningArguments
import app.cashier.CashierUrlBuilder
import app.cashier.SupportNavigator
import app.cashier.ActionTitles
import reporting.ErrorReporter
import app.metrics.ScreenStopwatches
import app.metrics.Stopwatch
import app.mvp.ScopeProvider
import navigation.dispatchBackPressed

import cashier.webview.CashierClientCallback
import cashier.webview.CashierRequestHandler
import cashier.webview.CashierWebViewClient

import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.AsyncPresenter

import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class CashierFragmentPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val context: Context,
    private val paymentAnalytics: PaymentAnalytics,
    private val profilerFacade: ScreenStopwatches,
    private val cashierUseCase: CashierUrlBuilder,
    private val paymentStatusManager: PaymentEventDispatcher,
    private val cashierTransitionsNavigator: SupportNavigator,
    private val apiProvider: EndpointProvider,
    private val featureFlagsUseCase: FeatureFlagsUseCase,
    private val cashierToolbarMapper: ActionTitles,
    private val cashierWebViewRequestInterceptor: CashierRequestHandler
) : AsyncPresenter<CashierFragment>(coroutineScopeFactory) {

    /**
     * Set only by processPageStartedUrl and cleared only by onRetryPayment.
     */
    private var hasLeftCashierHost = false
    /**
     * Non-null only after handleArguments with payment_action, until progress reaches 100 or
     * polling is stopped.
     */
    private var paymentPoller: Stopwatch? = null
    private fun stopPaymentPolling() {
        paymentPoller?.stop()
        paymentPoller = null
    }
    /**
     * Latch: once progress reaches 80, updateProgress stops toggling visibility until
     * resetProgressComplete clears it.
     */
    private var isProgressComplete = false
    private var currentAction: String? = null

    private fun closeWithRedirect() {
        view?.hideWebView()
        paymentAnalytics.trackPaymentClose("redirect")
    }

    /**
     * Hides the loading indicator now and shows it again after delayDuration (10 s) in the
     * presenter's scope; progress 100 in updateProgress can show it earlier.
     */
    private fun showLoadingDelayed() {
        view?.setLoadingVisible(false)
        launch {
            delay(delayDuration)
            view?.setLoadingVisible(true)
        }
    }

    // Remembers that the page navigated away from the API host.
    private fun processPageStartedUrl(url: String) {
        // Substring match on the whole URL, so any URL containing the host text counts as on-host;
        // once set, the flag stays set here.
        if (!hasLeftCashierHost && !url.contains(apiProvider.host)) {
            hasLeftCashierHost = true
        }
    }

    private fun isTrackingRequestRejected(url: Uri, statusCode: Int): Boolean {
        // Gated by trafficTrackerActive, so only the first 422 from the tracking path passes this
        // check.
        return trafficTrackerActive && statusCode == 422 && url.path == "/traffic-tracker/v1/track"
    }

    fun handleArguments(arguments: CashierOpeningArguments) {
        if (arguments.action == "payment_action") {
            // Only the payment_action action is timed; other actions leave paymentPoller null.
            paymentPoller = profilerFacade.cashierPayment()
            paymentPoller?.start()
        }
    }

    fun onCloseButtonClick() {
        view?.hideWebView()
        paymentAnalytics.trackPaymentClose("close_button")
    }

    override fun onViewCreated(view: CashierFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        if (isFirstCreation) {
            showLoadingDelayed()
        }
    }

    override fun onDestroy() {
        // Needs both conditions: a payment_action cashier whose page navigated away from the API
        // host.
        if (currentAction == "payment_action" && hasLeftCashierHost) {
            paymentStatusManager.scheduleRejectedEmit()
        }
        super.onDestroy()
    }

    fun onPaymentMethodSelected(id: String?) {
        cashierTransitionsNavigator.openTransactions(id)
        closeWithRedirect()
    }

    fun onBackPressed() {
        view?.requireActivity()?.dispatchBackPressed()
        paymentAnalytics.trackPaymentBackButtonClick()
    }

    fun onSupportClick() {
        cashierTransitionsNavigator.openContacts()
        closeWithRedirect()
    }

    /**
     * Cleared after the first rejected tracking request, so isTrackingRequestRejected returns
     * false from then on.
     */
    private var trafficTrackerActive = true

    fun onRequestError(url: Uri, statusCode: Int) {
        // Errors from non-cashier URLs are ignored entirely, with no logging.
        if (cashierUseCase.isCashierUrl(url)) {
            val logger = ErrorReporter
            logger.log(3, CashierFragmentPresenter::class.java, "Cashier api error request url:$url status code:$statusCode")
            if (isTrackingRequestRejected(url, statusCode)) {
                trafficTrackerActive = false
                // Records whether CookieManager currently accepts cookies along with the
                // unauthorized event.
                paymentAnalytics.trackPaymentUnauthorized(CookieManager.getInstance().acceptCookie())
                logger.report(CashierException())
            }
        }
    }

    fun isCashierFeatureEnabled(): Boolean {
        return featureFlagsUseCase.isEnabled(FeatureFlag.CASHIER_FEATURE)
    }

    fun onRetryPayment() {
        // Resets the host flag so onDestroy schedules no rejected emit unless the page leaves the
        // host again.
        hasLeftCashierHost = false
        closeWithRedirect()
    }

    fun updateProgress(progress: Int) {
        if (!isProgressComplete) {
            // Example: 50 hides progress, shows the WebView and leaves the latch off; 85 shows
            // progress, hides the WebView and sets the latch, so later calls skip this block.
            val isProgressVisible = progress < 80
            view?.setProgressVisible(!isProgressVisible)
            view?.setWebViewVisible(isProgressVisible)
            isProgressComplete = !isProgressVisible
        }
        // Runs regardless of the latch, so the stopwatch stops at 100 even after visibility
        // toggling has ended.
        if (progress == 100) {
            view?.setLoadingVisible(true)
            stopPaymentPolling()
        }
    }

    fun resetProgressComplete() {
        isProgressComplete = false
    }

    fun openCashier(cashierOpeningArguments: CashierOpeningArguments) {
        // Everything waits for an attached view; cookies are set before loadUrl so the first load
        // carries them, and the interceptor is given loadUrl as its listener.
        whenViewAttached {
            currentAction = cashierOpeningArguments.action
            val cashierUrl = cashierUseCase.buildCashierUrl(cashierOpeningArguments)
            val cookieManager = CookieManager.getInstance()
            cashierUseCase.setCashierCookies(cookieManager, cashierUrl)
            cashierWebViewRequestInterceptor.registerRequestListener(this::loadUrl)
            loadUrl(cashierUrl)
        }
    }

    fun createWebViewClient(cashierClientCallback: CashierClientCallback): WebViewClient {
        // Passing processPageStartedUrl lets the client report page starts to the host flag.
        return CashierWebViewClient(
            ::processPageStartedUrl,
            cashierClientCallback,
            cashierWebViewRequestInterceptor
        )
    }

    fun openExternalUrl(url: String) {
        try {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            ).apply {
                // Starting an activity from a non-Activity Context requires
                // FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.app_installed_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewResumed(view: CashierFragment) {
        super.onViewResumed(view)
        // Re-applies the view's current progress so visibility and the stopwatch catch up after a
        // resume.
        updateProgress(view.progress)
    }

    fun showRetryDialog() {
        view?.showRetryDialog()
    }

    fun showPage(actionOrPage: String) {
        // A null title from the mapper means nothing is navigated.
        cashierToolbarMapper.getTitleResId(actionOrPage)?.let { view?.navigateToPage(it) }
    }

    fun onMailToRequested(mailTo: MailTo) {
        cashierTransitionsNavigator.openMail(mailTo)
        // The view is told the mail request was handled only after the navigator has opened mail.
        view?.onMailToHandled()
    }

    companion object {
        /**
         * Wait before showLoadingDelayed shows the loading indicator again.
         */
        private val delayDuration = 10.seconds
    }
}
