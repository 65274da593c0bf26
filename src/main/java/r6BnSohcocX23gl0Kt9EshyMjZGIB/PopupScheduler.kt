/*
 * Shows an email confirmation popup about once an hour while the user's email is unverified. start
 * collects a Boolean flow, and each emission cancels any pending loop and launches a new one. The
 * loop waits out the rest of the hour since the last stored show time, shows the popup, records
 * the time and repeats. When payments are restricted, the flow is true only while the email is
 * unverified and no coupon exists.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.auth.popup.PopupPreferences
import app.coupons.CashierCouponsRepository
import app.payments2.PaymentAvailabilityConfig
import app.popup.EmailConfirmationPopup
import app.popup.PopupType
import app.providers3.PopupManager
import verification2.EmailVerificationGate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PopupScheduler(
    private val scope: CoroutineScope,
    private val popupsInteractor: PopupManager,
    private val popupPrefs: PopupPreferences,
    private val emailConfirmationRequiredUseCase: EmailVerificationGate,
    private val cashierCouponsRepository: CashierCouponsRepository,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
) : PopupPresenter {

    private var scheduledJob: Job? = null

    override fun start() {
        scope.launch {
            observeShowPopup().collect { shouldShowPopup ->
                schedulePopup(shouldShowPopup)
            }
        }
    }

    override fun stop() {
        // Cancels the scope's own job, not just scheduledJob, so anything launched later in this
        // scope starts already cancelled.
        scope.coroutineContext.cancel()
        scheduledJob = null
    }

    private fun showEmailConfirmationIfNeeded() {
        // Skipping an already open popup of this type keeps repeated cycles from stacking
        // duplicates.
        if (popupsInteractor.findPopupByType(PopupType.EMAIL_CONFIRMATION) == null) {
            popupsInteractor.showPopup(EmailConfirmationPopup())
        }
    }

    private fun observeShowPopup(): Flow<Boolean> {
        return when {
            paymentsAvailabilityConfig.isRestricted -> {
                combine(
                    emailConfirmationRequiredUseCase.observeEmailUnverified(),
                    cashierCouponsRepository.firstCouponFlow,
                ) { isVerificationNeeded, coupon ->
                    isVerificationNeeded && coupon == null
                }
            }

            else -> emailConfirmationRequiredUseCase.observeEmailUnverified()
        }
    }

    private fun schedulePopup(isAvailable: Boolean) {
        // A false emission still cancels the old loop; the new job then returns at once.
        scheduledJob?.cancel()
        scheduledJob = scope.launch {
            if (!isAvailable) return@launch

            // Example: last shown 10:00, now 10:20, so it waits 40 minutes; past 11:00 the value
            // is zero or negative and delay returns immediately.
            delay(computeTimeUntilNextPopup())

            // The loop ends only when this job is cancelled by a newer emission or stop.
            do {
                showEmailConfirmationIfNeeded()
                // Recording the time makes the next computed wait a full hour.
                popupPrefs.lastEmailConfirmationPopupShowTimeMs = System.currentTimeMillis()
                if (!isAvailable) {
                    break
                }

                delay(computeTimeUntilNextPopup())
            } while (isAvailable)
        }
    }

    private fun computeTimeUntilNextPopup(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        return popupPrefs.lastEmailConfirmationPopupShowTimeMs + POPUP_INTERVAL_MILLIS - currentTimeMillis
    }

    companion object {
        private val POPUP_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}
