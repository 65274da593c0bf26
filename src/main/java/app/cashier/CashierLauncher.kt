/*
 * Starts cashier screens for payouts and payments. Each path builds an Intent that carries a
 * CashierOpeningArguments extra under the key "arguments". It then either hands the Intent to a
 * supplied ActivityResultLauncher or starts it from the held context. Payments go through
 * launchCashier, which first has the availability checker select a country and then picks
 * BriroNiaActivity or CashierActivity. launchCashierAsync runs that suspend path on the injected
 * scope.
 */
package app.cashier

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.cashier2.PaymentProviderInfo
import com.mimenex.trading.modules.cashier.CashierActivity
import com.mimenex.trading.modules.brironia.BriroNiaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import brironia.availability.BriroNiaAvailabilityChecker

class CashierLauncher internal constructor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val cashierAvailabilityUseCase: BriroNiaAvailabilityChecker
) {

    /**
     * Always opens CashierActivity with the fixed action "payout_action" and openFrom "undefined",
     * so no availability check runs here.
     */
    fun launchPayout(activityLauncher: ActivityResultLauncher<Intent>? = null) {
        val intent = Intent(
            context,
            CashierActivity::class.java,
        ).apply {
            putExtra(
                "arguments",
                CashierOpeningArguments(
                    action = "payout_action",
                    openFrom = "undefined",
                    isBackButtonAlwaysVisible = false,
                ),
            )
        }
        if (activityLauncher != null) {
            activityLauncher.launch(intent)
        } else {
            // Without a launcher the start goes through the held context, and Android needs
            // FLAG_ACTIVITY_NEW_TASK when that context is not an Activity; the flag is added to a
            // fresh Intent's flags.
            intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Returns as soon as the coroutine is launched, before the Intent is built or started, so
     * callers get no result or error back from it.
     */
    fun launchCashierAsync(
        openFrom: String,
        couponCode: String? = null,
        amount: Long = -1,
        activityLauncher: ActivityResultLauncher<Intent>? = null,
        paymentProviderInfo: PaymentProviderInfo? = null,
        isBackButtonAlwaysVisible: Boolean = false,
    ) {
        scope.launch {
            launchCashier(
                openFrom,
                couponCode,
                amount,
                activityLauncher,
                paymentProviderInfo,
                isBackButtonAlwaysVisible,
            )
        }
    }

    /**
     * The amount of -1 by default and the other arguments are passed unchanged into the Intent
     * extras; only the activity class depends on the checker.
     */
    suspend fun launchCashier(
        openFrom: String,
        couponCode: String? = null,
        amount: Long = -1,
        activityLauncher: ActivityResultLauncher<Intent>? = null,
        paymentProviderInfo: PaymentProviderInfo? = null,
        isBackButtonAlwaysVisible: Boolean = false,
    ) {
        // Runs before isBriroNiaAvailable on every launch; keep this order.
        cashierAvailabilityUseCase.selectCountry()

        // A known payment provider always opens the native cashier
        val intent = context.buildCashierIntent(
            activityClass = if (cashierAvailabilityUseCase.isBriroNiaAvailable() || paymentProviderInfo != null) {
                // For example, if isBriroNiaAvailable is false but paymentProviderInfo is
                // non-null, this branch is taken; CashierActivity is chosen only when both are
                // false or null.
                BriroNiaActivity::class.java
            } else {
                CashierActivity::class.java
            },
            openFrom,
            couponCode,
            amount,
            paymentProviderInfo,
            isBackButtonAlwaysVisible,
        )

        if (activityLauncher != null) {
            activityLauncher.launch(intent)
        } else {
            intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    /**
     * Shared Intent builder for payments; the action is always "payment_action", unlike the payout
     * path. It builds the Intent from the outer context property rather than the receiver.
     */
    private fun Context.buildCashierIntent(
        activityClass: Class<*>,
        openFrom: String,
        couponCode: String?,
        amount: Long,
        paymentProviderInfo: PaymentProviderInfo?,
        isBackButtonAlwaysVisible: Boolean,
    ): Intent = Intent(
        context,
        activityClass
    ).apply {
        putExtra(
            "arguments",
            CashierOpeningArguments(
                action = "payment_action",
                openFrom = openFrom,
                couponCode = couponCode,
                amount = amount,
                paymentProviderInfo = paymentProviderInfo,
                isBackButtonAlwaysVisible = isBackButtonAlwaysVisible,
            ),
        )
    }

    companion object
}
