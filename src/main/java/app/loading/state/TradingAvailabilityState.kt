/*
 * Another UpdateState case holding a ReviewerModeGate that, unlike ForceUpdateState's, may be
 * null.
 */
package app.loading.state

import app.redirect.ReviewerModeGate

data class TradingAvailabilityState(
    val updateStrategy: ReviewerModeGate?,
) : UpdateState
