/*
 * Preloads marathon stage progress once per instance. If the feature flag allows, it suspends
 * until the user status stream emits a non-free status, syncs stage progress, then disables
 * itself.
 */
package com.mimenex.trading.modules.marathon

import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import app.marathon2.MarathonViewModel
import app.status.StatusViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull

internal class MarathonPreLoader(
    private val statusUseCase: StatusViewModel,
    private val marathonAvailabilityConfig: MarathonFeatureFlag,
    private val marathonUseCase: MarathonViewModel
) {

    private var enabled = true

    private fun isAvailable(): Boolean {
        return enabled && marathonAvailabilityConfig.isEnabled
    }

    private suspend fun awaitNotFreeStatus() {
        statusUseCase
            .userStatusFlow
            .filterNotNull()
            .first { it.isNotFree }
    }

    suspend fun preloadOnce() {
        if (!isAvailable()) {
            return
        }
        awaitNotFreeStatus()
        marathonUseCase.syncStageProgress()
        // Set only after a successful sync, so a cancelled or failing run is attempted again on
        // the next call.
        enabled = false
    }
}
