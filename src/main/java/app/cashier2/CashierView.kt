/*
 * Operations a cashier screen exposes: loading or POSTing URLs, back navigation, title, messages,
 * closing, provider data and an Intent-based activity launcher.
 */
package app.cashier2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface CashierView {
    fun postUrl(url: String, postData: ByteArray)
    fun showMessageRes(resId: Int)
    fun finishActivity()
    fun loadUrl(url: String)
    fun goBack()
    fun setTitle(title: String)
    fun getProviderInfo(): PaymentProviderInfo
    fun getActivityLauncher(): ActivityResultLauncher<Intent>
}
