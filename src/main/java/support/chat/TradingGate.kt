package support.chat

import NorraFen.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.reviewmode.ReviewerModeChecker
import app.misarex.restriction.AvailableTradingTools

/**
 * Decides whether support is available.
 *
 * Support is available only when ALL of the following hold:
 *  - FTT is enabled ([AvailableTradingTools.isOptionEnabled])
 *  - the remote config enables chat ([RemoteConfig.isChatEnabled])
 *  - reviewer mode is disabled ([ReviewerModeChecker.isNotReviewer])
 *
 * [availabilityFlow] emits the combined state whenever it changes; [isAvailable] reads it once.
 */
class TradingGate(
    private val remoteConfigSource: RemoteConfig,
    private val tradingToolsUseCase: AvailableTradingTools,
    private val reviewerModeUseCase: ReviewerModeChecker
) {

    /**
     * Flows are passed by position to the Boolean-only function reference, so their order must
     * match its parameters. Nothing is emitted until all three flows have emitted once, and
     * repeated equal results are dropped.
     */
    @get:JvmName("availabilityFlowProperty")
    val availabilityFlow: Flow<Boolean> = combine(
        tradingToolsUseCase.optionAvailable,
        // from the config in force (the config flow only tells of later changes)
        remoteConfigSource.getConfigFlow().onStart { emit(remoteConfigSource) }.map { it.isChatEnabled() },
        reviewerModeUseCase.notReviewerModeFlow,
        ::isSupportAvailable
    ).distinctUntilChanged()

    /** The same flow, for callers that read it through its getter. */
    fun getAvailabilityFlow(): Flow<Boolean> = availabilityFlow

    /**
     * Reads each source's current value directly and does not wait on any flow.
     */
    fun isAvailable(): Boolean = isSupportAvailable(
        isFttEnabled = tradingToolsUseCase.isOptionEnabled(),
        isChatEnabled = remoteConfigSource.isChatEnabled(),
        isReviewerModeDisabled = reviewerModeUseCase.isNotReviewer,
    )

    private fun isSupportAvailable(
        isFttEnabled: Boolean,
        isChatEnabled: Boolean,
        isReviewerModeDisabled: Boolean
    ): Boolean = isFttEnabled && isChatEnabled && isReviewerModeDisabled
}
