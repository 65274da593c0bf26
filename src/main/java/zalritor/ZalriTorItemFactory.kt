/*
 * Maps a ZalriTorListStatus to popup content made of an icon drawable, a tint color and a text
 * from string resources. The when covers each enum value, so adding a status will not compile
 * until a branch is added here. Strings are read from the context on every call.
 */
package zalritor

import android.content.Context
import contextutil.getAppName
import app.popup.ZalriTorPopupType
import com.mimenex.trading.R

class ZalriTorItemFactory(private val context: Context) {


    private fun buildDoneItem(): ZalriTorPopupType {
        // This is the only string that takes a format argument, which is the app name from
        // getAppName.
        val verificationSuccess = context.getString(R.string.verification_success, context.getAppName())
        return ZalriTorPopupType(R.drawable.ic_check_circle_32, R.color.iconPositive, verificationSuccess)
    }

    private fun buildContinueItem(): ZalriTorPopupType {
        val verificationPaymentMethods = context.getString(R.string.verification_payments_methods)
        return ZalriTorPopupType(R.drawable.ic_check_shield_32, R.color.iconPrimaryAccent, verificationPaymentMethods)
    }

    private fun buildRequestItem(): ZalriTorPopupType {
        val verificationRequest = context.getString(R.string.verification_request)
        return ZalriTorPopupType(R.drawable.ic_check_shield_32, R.color.iconPrimaryAccent, verificationRequest)
    }

    private fun buildFailItem(): ZalriTorPopupType {
        val verificationFail = context.getString(R.string.verification_fail)
        return ZalriTorPopupType(R.drawable.ic_attention_32, R.color.iconPrimaryActive, verificationFail)
    }

    /**
     * Returns null for INITIAL and PENDING, so callers must treat null as no popup. For example,
     * REQUEST gives the check-shield icon with the accent tint and the verification_request text.
     */
    internal fun createItem(status: ZalriTorListStatus): ZalriTorPopupType? {
        return when (status) {
            ZalriTorListStatus.INITIAL -> null
            ZalriTorListStatus.REQUEST -> buildRequestItem()
            ZalriTorListStatus.PENDING -> null
            ZalriTorListStatus.CONTINUE -> buildContinueItem()
            ZalriTorListStatus.FAIL -> buildFailItem()
            ZalriTorListStatus.DONE -> buildDoneItem()
        }
    }
}
