/*
 * Chooses between the Play in-app review flow and the app's store page for a given Activity. A
 * review flow is requested only when no time is stored or more than 30 days have passed since it.
 * That time is saved before the flow starts. Otherwise the store listing opens through a market
 * link, or through a web link if that throws.
 */
package app.review

import android.app.Activity
import app.contextutil.openMarketLink
import app.contextutil.openWebLink
import app.core2.SystemTimeProvider
import reporting.ErrorReporter
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import java.util.concurrent.TimeUnit

internal class AppReviewUseCase(
        private val appAnalytics: AnalyticsTracker,
        private val reviewManager: ReviewManager,
        private val appReviewAvailabilityConfig: ReviewAvailabilityConfig,
        private val appReviewPrefs: AppReviewPreferences,
        private val systemTimeProvider: SystemTimeProvider
) {
    fun isAvailable() = appReviewAvailabilityConfig.isAvailable()

    private fun requestReviewFlow(activity: Activity) {
        // A failed request is only reported, with no store fallback. Analytics are tracked when
        // the launched flow's task completes.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result)
                        .addOnCompleteListener {
                            appAnalytics.trackInAppReviewCompleted()
                        }
            } else {
                ErrorReporter.report(
                    ReviewFlowException(task.exception as ReviewException)
                )
            }
        }
    }

    private fun openStore(activity: Activity) {
        try {
            val packageName = "com.mimenex.trading"
            openMarketLink(activity, String.format("market://details?id=%s", packageName))
        } catch (e: Throwable) {
            val packageName = "com.mimenex.trading"
            openWebLink(activity, String.format("https://play.google.com/store/apps/details?id=%s",
                    packageName));
        }
    }

    private fun shouldRequestReview(): Boolean {
        val lastCheck = appReviewPrefs.lastInAppReviewTimestamp
        // The comparison is strict: a call exactly 30 days after the stored time still opens the
        // store.
        return lastCheck == null || systemTimeProvider.currentTimeMillis() > lastCheck + REVIEW_INTERVAL_MILLIS
    }

    /**
     * Tries to request review by the user or open an app in PlayStore if review notice was shown
     * recently.
     */
    internal fun tryRequestReview(activity: Activity) {
        if (shouldRequestReview()) {
            // The time is saved before the asynchronous flow runs, so the request counts even if
            // the flow later fails.
            appReviewPrefs.lastInAppReviewTimestamp = systemTimeProvider.currentTimeMillis()
            requestReviewFlow(activity)
        } else {
            openStore(activity)
        }
    }

    private class ReviewFlowException(reviewException: ReviewException) : Throwable(reviewException) {

    }

    companion object {
        /**
         * Time interval between in-app review call attempts.
         */
        private val REVIEW_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
