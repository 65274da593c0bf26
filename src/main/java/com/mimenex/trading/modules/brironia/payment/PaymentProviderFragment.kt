/*
 * Shows a payment provider's page in a WebView and lets that page pick files from the device.
 * initializeWebView installs the presenter's WebViewClient and a FileChooserClient. When the page
 * asks for a file, the chooser client stores the page's callback and starts a picker through
 * activityLauncher. The launcher's result then answers that stored callback once and clears it.
 * The presenter reads providerInfo and activityLauncher from this view.
 */
package com.mimenex.trading.modules.brironia.payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import ui.binding.ViewBindingReflector
import databinding.PaymentProviderWebBinding
import reporting.ErrorReporter
import app.cashier2.PaymentProviderInfo
import paymentprovider.PaymentProviderView

class PaymentProviderFragment :
    CashierBaseFragment<PaymentProviderState, PaymentProviderView, PaymentProviderPresenter>(
        ViewBindingReflector(PaymentProviderWebBinding::class.java)::bind
    ),
    PaymentProviderView {

    override val providerInfo: PaymentProviderInfo by fragmentArgs()
    /**
     * Pending page callback, set when a chooser opens and cleared once the picker returns, so each
     * request is answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override val activityLauncher = provideActivityLauncher { result ->
        // Answers the page's chooser once: the picked file, or null when nothing was picked.
        val picked = result.data?.data.takeIf { result.resultCode == Activity.RESULT_OK }
        filePathCallback?.onReceiveValue(picked?.let { arrayOf(it) })
        filePathCallback = null
    }

    override fun initializeWebView(view: WebView?) {
        with(view) {
            this?.webViewClient = presenter.createWebViewClient(providerInfo)
            this?.webChromeClient = FileChooserClient()
        }
    }

    inner class FileChooserClient : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Stored before launching so the launcher's result lambda can reply to this request.
            filePathCallback = callback

            val intent = fileChooserParams.createIntent()
            // Widens the picker to every MIME type, replacing whatever type the page's accept
            // filter produced.
            intent.type = "*/*"

            try {
                activityLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                ErrorReporter.log(e)
                // Returning false tells the WebView no chooser is being shown.
                return false
            }
            return true
        }
    }

    companion object {
        fun newInstance(providerInfo: PaymentProviderInfo) = PaymentProviderFragment().apply {
            arguments = argsOf("providerInfo" to providerInfo)
        }
    }
}
