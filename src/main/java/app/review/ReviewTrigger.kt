/*
 * On each resume, passes the currently resumed activity, if there is one, to AppReviewUseCase to
 * request a review or open the store.
 */
package app.review

import app.activity.ResumedActivityProvider

internal class ReviewTrigger(
    private val appReviewUseCase: AppReviewUseCase,
    private val resumedActivityProvider: ResumedActivityProvider
) {
    fun onResume() {
        val activity = resumedActivityProvider.currentActivity
        if (activity != null) {
            appReviewUseCase.tryRequestReview(activity)
        }
    }
}
