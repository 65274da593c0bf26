/*
 * Handles a deep link by calling the review trigger's resume hook. The link is offered only when
 * the review use case reports that it is available.
 */
package app.deeplink

import app.review.AppReviewUseCase
import app.review.ReviewTrigger
import com.mimenex.trading.data.types.ParsedLink

internal class AppReviewDeepLink(
    private val appReviewUseCase: AppReviewUseCase,
    private val appReviewLauncher: ReviewTrigger
) : DeeplinkScenario {

    override suspend fun handle(parsedLink: ParsedLink) {
        appReviewLauncher.onResume()
    }

    override suspend fun isAvailable(): Boolean = appReviewUseCase.isAvailable()
}
