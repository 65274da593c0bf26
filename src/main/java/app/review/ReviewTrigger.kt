package app.review

import app.activity.ResumedActivityProvider as ActivityTracker

internal class ReviewTrigger(
    private val appReviewUseCase: AppReviewUseCase,
    private val resumedActivityProvider: ActivityTracker
) {
    fun onResume() {
        val activity = resumedActivityProvider.currentActivity
        // With no resumed activity nothing happens and no timestamp is written.
        if (activity != null) {
            appReviewUseCase.tryRequestReview(activity)
        }
    }
}
