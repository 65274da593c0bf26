/*
 * Declares reviewer-mode checks and a start call that implementations provide.
 */
package app.redirect

interface ReviewerModeGate {
    fun isReviewerModeEnabled(): Boolean
    val isNotReviewerMode: Boolean
    val isReviewer: Boolean

    fun start()
}
