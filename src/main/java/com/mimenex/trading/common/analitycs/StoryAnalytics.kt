/*
 * Reports story viewer events (close, button click, scroll, post open) through AnalyticsTracker2,
 * each with a parameter map built by commonParams. Every map carries the brand name and the
 * current locale from LocaleManager alongside event-specific values such as story id and frame
 * number. Nullable arguments are passed through unchanged, so keys like link or has_button may map
 * to null.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent
import app.locale.LocaleManager
import galbeTia.StoryAdvanceMode

class StoryAnalytics(
    private val brandName: String,
    private val localeUseCase: LocaleManager,
    private val userEventCatcher: AnalyticsTracker2
) {

    fun trackStoryClose(storyId: Long, frameNumber: Int) {
        userEventCatcher.trackEvent(
            AnalyticsEvent.STORIES_POST_CLOSE,
            commonParams(
                POST_ID to storyId,
                FRAME_NO to frameNumber
            )
        )
    }

    fun trackStoryButtonClick(storyId: Long, frameNumber: Int, link: String?) {
        userEventCatcher.trackEvent(
            AnalyticsEvent.STORIES_POST_BUTTON_CLICK,
            commonParams(
                POST_ID to storyId,
                FRAME_NO to frameNumber,
                LINK to link
            )
        )
    }

    fun trackStoryScroll() {
        userEventCatcher.trackEvent(AnalyticsEvent.STORIES_SCROLL, commonParams())
    }

    /**
     * Id, frame and button flag may be null and are then sent as null values; the advance mode is
     * reduced to its analyticsName.
     */
    fun trackStoryPostOpen(storyId: Long?, frameNumber: Int?, actionType: StoryAdvanceMode, from: String, hasButton: Boolean?) {
        userEventCatcher.trackEvent(
            AnalyticsEvent.STORIES_POST_OPEN,
            commonParams(
                POST_ID to storyId,
                FRAME_NO to frameNumber,
                TYPE to actionType.analyticsName,
                FROM to from,
                HAS_BUTTON to hasButton
            )
        )
    }

    private fun commonParams(vararg params: Pair<String, Any?>): Map<String, Any?> {
        // The project and locale pairs come after the caller's pairs, so they would overwrite a
        // caller pair with the same key. The locale is read on each call, so a locale change shows
        // up on the next event.
        return mapOf(
            *params,
            PROJECT to brandName,
            LOCALE to localeUseCase.locale
        )
    }

    companion object {
        private const val PROJECT = "project"
        private const val LOCALE = "locale"
        private const val POST_ID = "post_id"
        private const val FRAME_NO = "frame_no"
        private const val TYPE = "type"
        private const val FROM = "from"
        private const val LINK = "link"
        private const val HAS_BUTTON = "has_button"
    }
}
