package com.mimenex.trading.modules.cashier

import android.annotation.SuppressLint
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.cashier.CashierOpeningArguments
import app.di3.ScreenComponentProvider
import cashier.webview.CashierClientCallback
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentCashierBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The cashier web page with its toolbar (page title, back and close buttons) and a progress view.
 * Page events of the WebView go to [CashierFragmentPresenter], which decides what they mean.
 */
class CashierFragment : NucleusFragment<CashierFragmentPresenter>(
    R.layout.fragment_cashier,
    PresenterFactory { ScreenComponentProvider.requireValue().cashierFragmentPresenter() },
), CashierClientCallback {

    private val binding: FragmentCashierBinding by FragmentViewBindingProperty { fragment: CashierFragment ->
        FragmentBindingRef(ViewBindingReflector(FragmentCashierBinding::class.java))
            .invoke(fragment) as FragmentCashierBinding
    }

    private val openingArguments: CashierOpeningArguments by lazy {
        ArgumentsReader(this, ARGUMENTS_KEY, null).invoke()
    }

    /** The WebView's file chooser waiting for the picked files. */
    private var fileCallback: ValueCallback<Array<Uri?>?>? = null

    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fileCallback = null
    }

    /** The loading progress of the current page, 0 to 100. */
    val progress: Int get() = binding.cashierWebView.progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.handleArguments(openingArguments)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.cashierWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = presenter.createWebViewClient(this@CashierFragment)
            webChromeClient = CashierWebChromeClient(this@CashierFragment)
        }
        binding.toolbar.closeButton.setOnClickListener { presenter.onCloseButtonClick() }
        binding.toolbar.backButton.setOnClickListener { presenter.onBackPressed() }
        updateBackButton()
        super.onViewCreated(view, savedInstanceState)
        presenter.openCashier(openingArguments)
    }

    override fun onDestroyView() {
        binding.cashierWebView.destroy()
        super.onDestroyView()
    }

    fun loadUrl(url: String) {
        binding.cashierWebView.loadUrl(url)
    }

    /** Goes back one cashier page; false when the first page is shown. */
    fun goBack(): Boolean {
        val webView = binding.cashierWebView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /** Closes the cashier. */
    fun hideWebView() {
        binding.cashierWebView.isVisible = false
        requireActivity().finish()
    }

    /** The close button appears once the page has loaded (or the wait ran out), if the opener allows it. */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.toolbar.closeButton.isVisible = isVisible && openingArguments.isCloseButtonVisible
    }

    fun setProgressVisible(isVisible: Boolean) {
        binding.cashierProgress.isVisible = isVisible
    }

    fun setWebViewVisible(isVisible: Boolean) {
        binding.cashierWebView.isVisible = isVisible
    }

    fun navigateToPage(titleResId: Int) {
        binding.toolbar.header.setText(titleResId)
    }

    /** The mail app got the address; the cashier page stays as it is. */
    fun onMailToHandled() = Unit

    fun showRetryDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.cashier_load_error)
            .setPositiveButton(R.string.try_again) { _, _ -> binding.cashierWebView.reload() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.onCloseButtonClick() }
            .show()
    }

    fun progressReporter(): ProgressReporter = ProgressReporter { presenter.updateProgress(it) }

    fun storeFileCallback(callback: ValueCallback<Array<Uri?>?>) {
        fileCallback?.onReceiveValue(null)
        fileCallback = callback
    }

    fun getActivityResultContract(): ActivityResultLauncher<Intent> = fileChooserLauncher

    override fun onMailto(mailTo: MailTo) = presenter.onMailToRequested(mailTo)

    override fun onWithdrawNoPurses() {
        (activity as? CashierActivity)?.startPayout()
    }

    override fun onTransaction(id: String?) = presenter.onPaymentMethodSelected(id)

    override fun onHttpError(url: Uri, statusCode: Int) = presenter.onRequestError(url, statusCode)

    override fun onExternalUrl(url: String) = presenter.openExternalUrl(url)

    override fun onPageUpdated() = updateBackButton()

    /** The flow reached the trading page: the payment is done and the cashier closes. */
    override fun onComplete() = presenter.onRetryPayment()

    override fun onInformationPage() = presenter.onSupportClick()

    override fun onPage(pageName: String) = presenter.showPage(pageName)

    private fun updateBackButton() {
        binding.toolbar.backButton.isVisible =
            binding.cashierWebView.canGoBack() || openingArguments.isBackButtonAlwaysVisible
    }

    /** Receives the page's loading progress from the chrome client. */
    fun interface ProgressReporter {
        fun reportProgress(progress: Int)
    }

    companion object {
        private const val ARGUMENTS_KEY = "arguments"

        fun newInstance(arguments: CashierOpeningArguments) = CashierFragment().apply {
            this.arguments = bundleOf(ARGUMENTS_KEY to arguments)
        }
    }
}
