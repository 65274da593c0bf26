/*
 * Builds the in-app review objects from a Context and shared app services: a Play ReviewManager
 * and a ReviewAvailabilityConfig first, then an AppReviewUseCase that takes them with analytics,
 * preferences and a time provider, then a ReviewTrigger that takes that use case. The class holds
 * no state, so callers must follow that order and decide which instances to share.
 */
package app.providers

import android.content.Context
import app.providers.ResumedActivityProvider
import app.review.AppReviewPreferences
import app.review.ReviewAvailabilityConfig
import app.review.ReviewTrigger
import app.review.AppReviewUseCase
import app.core2.SystemTimeProvider
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mimenex.trading.common.analitycs.AnalyticsTracker

/**
 * Android dependencies factories

 */
internal class AppReviewFactory {

    /**
     * App review api call trigger use case
     */
    fun createAppReviewLauncher(
        appReviewUseCase:AppReviewUseCase,
        resumedActivityProvider: ResumedActivityProvider
    ): ReviewTrigger {
        // Takes the AppReviewUseCase built by createAppReviewUseCase, so that call has to come
        // first.
        return ReviewTrigger(
            appReviewUseCase,
            resumedActivityProvider
        )
    }

    /**
     * Review app use-case
     */
    fun createAppReviewUseCase(
        appAnalytics: AnalyticsTracker,
        reviewManager: ReviewManager,
        appReviewAvailabilityConfig: ReviewAvailabilityConfig,
        appReviewPrefs: AppReviewPreferences,
        systemTimeProvider: SystemTimeProvider
    ): AppReviewUseCase {
        // Arguments are passed by position, so they must keep the AppReviewUseCase parameter
        // order.
        return AppReviewUseCase(
            appAnalytics,
            reviewManager,
            appReviewAvailabilityConfig,
            appReviewPrefs,
            systemTimeProvider
        )
    }

    /**
     * Create app review availability config
     */
    fun createAppReviewStorage(context: Context): ReviewAvailabilityConfig {
        return ReviewAvailabilityConfig(context = context)
    }

    /**
     * Creates the Play [ReviewManager].
     */
    fun createReviewManager(context: Context): ReviewManager {
        // The Play Core library builds the ReviewManager that runs the in-app review flow.
        return ReviewManagerFactory.create(context)
    }
}
