/*
 * Shows a soft-update banner and an unstable-connection popup through PopupManager. start requests
 * an update check and registers both listeners, and stop clears both by passing null. The
 * unstable-connection popup is limited to one instance by a type check before showing it. It is
 * removed when the controller calls onDone.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.auth.popup.SimpleCallback
import app.auth.popup.GetStartedController
import app.core2.LogoSet
import app.popup.PopupType
import app.popup.SoftUpdatePopupData
import app.popup.UnstableConnectionPopup
import app.providers3.PopupManager
import app.update2.CashierCouponsRepository
import com.mimenex.trading.common.analitycs.AnalyticsTracker

class SoftUpdatePresenter(
    private val unstableConnectionManager: GetStartedController,
    private val logoProvider: LogoSet,
    private val softUpdateUseCase: CashierCouponsRepository,
    private val appAnalytics: AnalyticsTracker,
    private val popupsInteractor: PopupManager,
) : PopupPresenter {

    private val unstableConnectionListener = object : SimpleCallback {
        override fun onSuccess() {
            // Repeated onSuccess calls still leave at most one popup of this type.
            if (popupsInteractor.findPopupByType(PopupType.UNSTABLE_CONNECTION) == null) {
                UnstableConnectionPopup().let(popupsInteractor::showPopup)
            }
        }

        override fun onDone() {
            // Does nothing when no popup of this type is held.
            popupsInteractor.findPopupByType(PopupType.UNSTABLE_CONNECTION)?.let(popupsInteractor::removePopup)
        }
    }

    /**
     * No deduplication is done here: every listener call shows a new banner and records one
     * analytics event.
     */
    private fun showSoftUpdateBanner() {
        SoftUpdatePopupData(logoProvider.squareLogo).let(popupsInteractor::showPopup)
        appAnalytics.trackUpdateSoftBannerShown()
    }

    override fun start() {
        // checkForUpdate runs before setListener, so any result delivered during that call would
        // find no listener yet.
        softUpdateUseCase.checkForUpdate()
        softUpdateUseCase.setListener { showSoftUpdateBanner() }
        unstableConnectionManager.setListener(unstableConnectionListener)
    }

    override fun stop() {
        softUpdateUseCase.setListener(null)
        unstableConnectionManager.setListener(null)
    }
}
