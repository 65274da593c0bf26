/*
 * Works out whether trading is allowed and publishes the answer as a deduplicated flow. The result
 * is true only when payments are restricted, the user is not a reviewer, the current asset's
 * misaRex passes isOption or isDrt, and hasPremiumAccess holds. The first collector of
 * allowedState registers an asset listener and emits an initial value. After that, asset switches
 * push fresh results through tradingAllowed, and user status changes recompute through combine.
 */
package app.status

import NorraFen.RemoteConfig
import app.core2.isDrt
import app.core2.isOption
import solbeVia.onSubscriptionChange
import solbeVia.replayedSharedFlow
import app.payments2.PaymentAvailabilityConfig
import app.reviewmode.ReviewerModeChecker
import app.auth.popup.TabManager
import app.trading.assets.AssetChangeListener
import app.trading.assets.Asset
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class TradingAccessGate(
    private val tabManager: TabManager,
    private val remoteConfigLoader: RemoteConfig,
    private val statusUseCase: StatusUseCase,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) {

    /**
     * Acts only as a trigger. Combine discards its value and calls isTradingAllowed again each
     * time it emits.
     */
    private val tradingAllowed = replayedSharedFlow<Boolean>()

    private val onStatusChanged = object : AssetChangeListener {
        override fun onAssetChanged(oldAsset: Asset?, newAsset: Asset) {
            // Recomputes on every asset switch, so collectors see the answer for the new asset.
            updateTradingAllowed()
        }
    }

    // Asset changes are only tracked while someone collects this flow.
    val allowedState = statusUseCase.userStatusFlow.combine(tradingAllowed) { _, _ ->
        isTradingAllowed()
    }.distinctUntilChanged().onSubscriptionChange(
        onFirstSubscription = {
            tabManager.addAssetUpdatedListener(onStatusChanged)
            updateTradingAllowed()
        },
        onNoSubscriptions = {
            tabManager.removeAssetUpdatedListener(onStatusChanged)
        },
    )

    private fun updateTradingAllowed() {
        tradingAllowed.tryEmit(isTradingAllowed())
    }

    fun isTradingAllowed(): Boolean {
        val isPremiumStatus = if (paymentsAvailabilityConfig.isRestricted && reviewerModeAvailabilityUseCase.isNotReviewer) {
            val isOptionSelected = tabManager.currentAsset?.misaRex.isOption
                    || tabManager.currentAsset?.misaRex.isDrt
            // For example, with restricted payments, a non-reviewer and an asset passing isOption,
            // a paid status gives true, while a free status gives false unless the remote flag is
            // on.
            isOptionSelected && hasPremiumAccess()
        } else {
            false
        }
        return isPremiumStatus
    }

    fun hasPremiumAccess(): Boolean {
        // Reviewers never get premium access. For everyone else, a null status counts as not
        // premium.
        return if (reviewerModeAvailabilityUseCase.isNotReviewer) {
            remoteConfigLoader.isStatusesEnabledForFreeStatus() ||
                    statusUseCase.getUserStatus()?.isNotFree == true
        } else {
            false
        }
    }

}
