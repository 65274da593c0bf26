/*
 * Sends What's New feed events, each from a map that includes the current locale read from the
 * locale manager at call time. Besides the locale, each map holds the post id, link, entry point
 * or unread count that the action needs. Because the locale is fetched on every call, a locale
 * change between calls shows up in later events without rebuilding this object.
 */
package com.mimenex.trading.common.analitycs

import app.locale.LocaleManager

class WhatsNewAnalytics(
    private val userEventCatcher: AnalyticsTracker2,
    private val localeUseCase: LocaleManager
) {
    companion object

    fun trackPostDislike(id: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_DISLIKE, params)
    }

    fun trackPostRemoveReact(id: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_REMOVE_REACT, params)
    }

    fun trackPostSeen(id: String, from: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
            "from" to from,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_SEEN, params)
    }

    /**
     * This is a list-level event that sends an unexplored post count instead of a post id, so the
     * inferred map type widens from Map<String, String> to Map<String, Any>.
     */
    fun trackPostsListOpened(unexploredPostsCount: Int, from: String) {
        val params = mapOf(
            "unexplored_posts_count" to unexploredPostsCount,
            "locale" to localeUseCase.getLocale(),
            "from" to from,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POSTS_LIST_OPENED, params)
    }

    fun trackPostOpened(id: String, from: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
            "from" to from
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_OPENED, params)
    }

    /**
     * This event carries only the locale, with no post id.
     */
    fun trackMarkAllRead() {
        val params = mapOf(
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_MARK_ALL_READ, params)
    }

    fun trackPostLinkClick(id: String, link: String) {
        val params = mapOf(
            "post_id" to id,
            "link" to link,
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_LINK_CLICK, params)
    }

    /**
     * The method computes no scroll depth itself; the caller decides when to fire it.
     */
    fun trackPostScroll80(id: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_SCROLL_80, params)
    }

    fun trackPostLike(id: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_LIKE, params)
    }

    fun trackPostTryItClick(id: String) {
        val params = mapOf(
            "post_id" to id,
            "locale" to localeUseCase.getLocale(),
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WHATS_NEW_POST_TRY_IT_CLICK, params)
    }
}

/**
 * This helper is private to this file and returns the manager's locale property as a String for
 * the parameter maps.
 */
private fun LocaleManager.getLocale(): String = locale
