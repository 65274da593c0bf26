/*
 * Connects web page events from the cashier WebView back to the fragment. Console output goes to
 * the error reporter at verbose level, and load progress goes to the fragment's progress reporter.
 * File-chooser requests go through the fragment's activity result launcher with the MIME type
 * widened to any file. The page's callback is stored on the fragment before launching, so the
 * later result can be delivered back to it.
 */
package com.mimenex.trading.modules.cashier

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import reporting.ErrorReporter

class CashierWebChromeClient(
    private val cashierFragment: CashierFragment,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        ErrorReporter.log(
            Log.VERBOSE,
            CashierFragment::class.java,
            "WebView-onConsoleMessage, sourceId: %s,\nline: %d,\nmessage: %s",
            consoleMessage.sourceId(),
            consoleMessage.lineNumber(),
            consoleMessage.message(),
        )
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        cashierFragment.progressReporter().reportProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView,
        callback: ValueCallback<Array<Uri?>?>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        cashierFragment.storeFileCallback(callback)
        val fileChooserIntent = fileChooserParams.createIntent().apply { type = "*/*" }
        return try {
            cashierFragment.getActivityResultContract().launch(fileChooserIntent)
            true
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.log(e)
            // Returning false reports that no chooser was shown when no activity can handle the
            // intent.
            false
        }
    }
}
