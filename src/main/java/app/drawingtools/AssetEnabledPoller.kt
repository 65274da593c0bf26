/*
 * Polls once a second whether the currently selected asset is eligible, and calls the callback
 * passed to start each time it is. start stores the callback and schedules pollTask on a
 * single-thread scheduler with no initial delay. stop clears the callback and shuts the scheduler
 * down, so calling start again afterwards makes scheduleAtFixedRate throw
 * RejectedExecutionException.
 */
package app.drawingtools

import TaskQueue.postDelayed
import app.assets2.AssetEligibilityChecker
import app.auth.popup.AssetSelector
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AssetEnabledPoller(
    private val tabManager: AssetSelector,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var onAssetEnabled: (() -> Unit)? = null

    /**
     * Each tick does not check the asset itself; it passes the check to postDelayed.
     */
    private val pollTask = object : TimerTask() {
        override fun run() {
            postDelayed { checkCurrentAsset() }
        }
    }

    fun start(onAssetEnabled: () -> Unit) {
        this.onAssetEnabled = onAssetEnabled
        scheduler.scheduleAtFixedRate(pollTask, 0, 1, TimeUnit.SECONDS)
    }

    fun stop() {
        // Cleared first, so a check already queued finds no callback and does nothing.
        onAssetEnabled = null
        scheduler.shutdown()
    }

    private fun checkCurrentAsset() {
        val asset = tabManager.currentAsset ?: return
        if (isAssetEnabled(asset)) {
            onAssetEnabled?.invoke()
        }
    }

    /**
     * BinAsset needs its own eligibility check; every other asset type uses the general one.
     */
    private fun isAssetEnabled(asset: Asset): Boolean = when (asset) {
        is BinAsset -> assetsEnabledUseCase.isBinAssetEligible(asset)
        else -> assetsEnabledUseCase.isEligibleForAsset(asset)
    }
}
