/*
 * Immutable snapshot of a loaded marathon: its current and optional next stage, plus loading and
 * join-animation flags.
 */
package app.marathon

import com.mimenex.trading.data.types.marathon.MarathonEvent

data class MarathonState(
    val marathonEvent: MarathonEvent,
    val currentStage: MarathonEvent.Stage,
    val futureStage: MarathonEvent.Stage?,
    val isLoading: Boolean,
    val isRegisterLoading: Boolean,
    val isJoinAnimationVisible: Boolean
)
