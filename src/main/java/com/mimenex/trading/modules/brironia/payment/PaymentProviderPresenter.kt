/*
 * Runs the provider payment screen: it loads the provider page and turns the page's actions into
 * navigation and a payment status. onAttach sends web requests to view::loadUrl and takes the
 * view's launcher. onViewCreated sets the title and applies cookies; on first creation it tracks
 * the open and loads the provider url. Page actions come back through webViewCallback: a close
 * action finishes the screen, and an open-url action launches the link outside the WebView.
 * onDestroy reports a rejection unless a close was seen.
 */
package com.mimenex.trading.modules.brironia.payment

import android.content.Intent
import android.util.Log
import android.webkit.WebViewClient
import cashier.CashierWebViewFactory
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.Presenter
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import androidx.activity.result.ActivityResultLauncher
import reporting.ErrorReporter
import app.cashier2.PaymentProviderInfo
import paymentprovider.PaymentProviderView
import app.auth.popup.PaymentEventDispatcher
import cashier2.CashierActions
import app.core2.NoActivityException
import kotlin.text.encodeToByteArray as encode
import app.core2.launchUrl

class PaymentProviderPresenter internal constructor(
    private val paymentAnalytics: PaymentAnalytics,
    private val featureFlagsUseCase: FeatureFlagsUseCase,
    private val paymentStatusManager: PaymentEventDispatcher,
    private val paymentProviderWebViewUserCase: CashierWebViewFactory
) : Presenter<PaymentProviderView>() {

    /**
     * Given to the WebViewClient factory in createWebViewClient, so page events reach this
     * presenter.
     */
    private val webViewCallback = object : CashierActions {

        override fun onClose() {
            handlePaymentFinished()
        }

        override fun onOpenUrl(url: String) {
            launchUrl(url)
        }
    }

    /**
     * Set only by handlePaymentFinished; onDestroy reads it to choose between a clean exit and a
     * rejection.
     */
    private var paymentFinished = false
    /**
     * Assigned in onAttach; calling launchUrl before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private fun launchUrl(url: String) {
        try {
            activityLauncher.launchUrl(url)
        } catch (e: NoActivityException) {
            view?.showMessageRes(R.string.app_installed_error)
            val providerTitle = view?.providerInfo?.title
            ErrorReporter.log(Log.ERROR, PaymentProviderPresenter::class.java, "Can't open $providerTitle $url")
            ErrorReporter.log(e)
        }
    }

    private fun handlePaymentFinished() {
        // Set before navigating away, so a later onDestroy does not schedule a rejected emit.
        paymentFinished = true
        view?.goBack()
        view?.finishActivity()
    }

    override fun onDestroy() {
        if (!paymentFinished) {
            // For example, if the user leaves before the page sends its close action, the payment
            // is reported as rejected.
            paymentStatusManager.scheduleRejectedEmit()
        }
        super.onDestroy()
    }

    fun doNothing() {
    }

    fun createWebViewClient(paymentProviderInfo: PaymentProviderInfo): WebViewClient {
        return paymentProviderWebViewUserCase.createWebViewClient(paymentProviderInfo, webViewCallback)
    }

    fun isFeatureEnabled(): Boolean {
        return featureFlagsUseCase.isEnabled(FeatureFlag.NATIVE_PAYMENT_PROVIDER)
    }

    override fun onAttach(view: PaymentProviderView) {
        super.onAttach(view)

        // Bound to this view instance; each attach re-registers it for the current view.
        paymentProviderWebViewUserCase.setRequestListener(view::loadUrl)

        activityLauncher = view.activityLauncher
    }

    override fun onViewCreated(view: PaymentProviderView, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)

        val providerInfo = view.providerInfo
        view.setTitle(providerInfo.title)
        paymentProviderWebViewUserCase.applyProviderCookies(providerInfo)

        // Only on first creation, so a recreated view does not reload the page or track the open
        // twice.
        if (isFirstCreation) {
            paymentAnalytics.trackProviderOpen(providerInfo)

            // Matched case-insensitively; any other method loads the url with a GET carrying the headers.
            if (providerInfo.method.equals("POST", ignoreCase = true)) {
                // The body map is joined as name=value pairs with &, each part URL-encoded, and
                // then turned into UTF-8 bytes for postUrl.
                view.postUrl(providerInfo.url, providerInfo.body.formEncoded().encode())
            } else {
                view.loadUrl(providerInfo.url, providerInfo.headers)
            }
        }
    }
}

/** The provider's form fields as an application/x-www-form-urlencoded body. */
private fun Map<String, String>.formEncoded(): String =
    entries.joinToString("&") { (name, value) ->
        java.net.URLEncoder.encode(name, "UTF-8") + "=" + java.net.URLEncoder.encode(value, "UTF-8")
    }
