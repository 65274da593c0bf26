/*
 * Verification states that UserVerificationTracker maps from status codes 1, 2 and 3.
 */
package verification

enum class VerificationState {
    NOT_REQUESTED,
    REQUESTED,
    APPROVED,
}
