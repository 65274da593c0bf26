package paymentprovider

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import app.cashier2.PaymentProviderInfo

/**
 * The payment provider's web page screen as its presenter sees it: the provider being paid with,
 * the web content, and the way back out of the cashier.
 */
interface PaymentProviderView {
    val providerInfo: PaymentProviderInfo

    /** Opens other apps (the provider's links, the file chooser) from the screen. */
    val activityLauncher: ActivityResultLauncher<Intent>

    fun setTitle(title: String)

    fun loadUrl(url: String)

    /** Loads [url] with the provider's extra request [headers]. */
    fun loadUrl(url: String, headers: Map<String, String>)

    fun postUrl(url: String, body: ByteArray)

    fun showMessageRes(@StringRes messageRes: Int)

    fun goBack()

    fun finishActivity()
}
