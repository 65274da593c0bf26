/*
 * Decides what the loading screen shows and does for an update state. toViewModel builds the
 * screen model through the mapper, and handleState either opens mobile web or starts an update.
 * Both treat a forced update whose strategy reports isReviewer like a halt: they show the mobile
 * web label and open mobile web instead of updating.
 */
package app.loadingscreen

import app.connection.help.HelpCenterLauncher
import app.loading.state.ForceUpdateState
import app.loading.state.TradingAvailabilityState
import app.loading.state.TradingHaltState
import app.loading.state.UpdateState
import app.redirect.ReviewerModeGate
import app.update3.BundleUpdateManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker

class UpdateFlowPresenter(
    private val appAnalytics: AnalyticsTracker,
    private val updateHelper: BundleUpdateManager,
    private val mobileWebLauncher: HelpCenterLauncher,
    private val maintenanceScreenMapper: LoadingScreenMapper
) {

    fun openMobileWeb() {
        mobileWebLauncher.launch()
    }

    fun startUpdate(
        updateStrategy: ReviewerModeGate? = updateHelper.updateStrategy
    ) {
        // A null strategy does nothing, not even the analytics event. Otherwise the event is
        // labelled force_update when isNotReviewerMode is true and soft_update otherwise, and then
        // the strategy starts.
        updateStrategy?.let {
            appAnalytics.trackUpdateNewVersionInstalled(
                if (updateStrategy.isNotReviewerMode) "force_update" else "soft_update"
            )
            updateStrategy.start()
        }
    }

    fun toViewModel(state: UpdateState): MaintenanceInfo = maintenanceScreenMapper.mapState(
        state,
        state is ForceUpdateState && state.updateStrategy.isReviewer
    )

    fun handleState(state: UpdateState) {

        if (state is TradingHaltState || ((state is ForceUpdateState) && state.updateStrategy.isReviewer)) {
            openMobileWeb()
            return
        }

        when (state) {
            is ForceUpdateState -> {
                startUpdate(state.updateStrategy)
            }

            is TradingAvailabilityState -> {
                // Here the strategy may be null, so an update starts only when it exists and
                // isReviewerModeEnabled() returns true.
                if (state.updateStrategy?.isReviewerModeEnabled() == true) {
                    startUpdate(state.updateStrategy)
                }
            }

            else -> {
                // nothing
            }
        }
    }

    fun markUpdateRequired(state: UpdateState) {
        if (state is ForceUpdateState) {
            appAnalytics.trackUpdateScreenShown(isForce = true)
        }
    }
}
