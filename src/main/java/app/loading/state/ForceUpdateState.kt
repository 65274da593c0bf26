/*
 * Wraps a required ReviewerModeGate as one case of the sealed UpdateState, so equality compares
 * that gate.
 */
package app.loading.state

import app.redirect.ReviewerModeGate

data class ForceUpdateState(
    val updateStrategy: ReviewerModeGate,
) : UpdateState
