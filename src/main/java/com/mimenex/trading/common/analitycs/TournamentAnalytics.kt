/*
 * Turns tournament screen actions into tracker events, each method building a small parameter map
 * and passing it with one fixed event constant. Lootbox actions report the user's points, the box
 * name and the price. Reward actions report only the reward name, and tournament or stage actions
 * report those names. No state is kept between calls, so the methods need no calling order.
 */
package com.mimenex.trading.common.analitycs

class TournamentAnalytics(
    private val userEventCatcher: AnalyticsTracker2
) {
    companion object

    /**
     * The marathonName argument is sent under the tournament_name key, not under a marathon key.
     */
    fun trackTournamentJoinClick(marathonName: String, stageName: String) {
        val params = mapOf<String, Any>(
            "tournament_name" to marathonName,
            "stage" to stageName,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_JOIN_CLICK, params)
    }

    fun trackLootboxOpenBox(score: Long, lootboxName: String, price: Long) {
        val params = mapOf<String, Any>(
            "points" to score,
            "lootbox_name" to lootboxName,
            "price" to price,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_OPEN_BOX, params)
    }

    /**
     * Sends the same points, lootbox_name and price parameters as trackLootboxOpenBox, under the
     * separate tooltip event constant.
     */
    fun trackLootboxOpenTooltip(score: Long, lootboxName: String, price: Long) {
        val params = mapOf<String, Any>(
            "points" to score,
            "lootbox_name" to lootboxName,
            "price" to price,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_OPEN_TOOLTIP, params)
    }

    /**
     * The map is typed Any?, so a null userScore stays in the map as a balance entry with a null
     * value instead of failing to compile.
     */
    fun trackSectionOpen(marathonName: String, userScore: Long?) {
        val params = mapOf<String, Any?>(
            "tournament_name" to marathonName,
            "balance" to userScore,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_SECTION_OPEN, params)
    }

    /**
     * Only points is sent here, without box name or price.
     */
    fun trackLootboxOpen(score: Long) {
        val params = mapOf<String, Any?>(
            "points" to score,
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_OPEN, params)
    }

    /**
     * userPlace may be null, and the user_place entry then stays in the map with a null value.
     */
    fun trackShowTopClick(stageName: String, userPlace: Long?) {
        val params = mapOf<String, Any?>(
            "stage" to stageName,
            "user_place" to userPlace
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_SHOW_TOP_CLICK, params)
    }

    fun trackAboutClick(stageName: String) {
        val params = mapOf<String, Any>(
            "stage" to stageName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_ABOUT_CLICK, params)
    }

    /**
     * This method and the three after it each send a single reward_name parameter and differ only
     * in their event constant.
     */
    fun trackCopyBonus(rewardName: String) {
        val params = mapOf<String, Any>(
            "reward_name" to rewardName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_COPY_BONUS, params)
    }

    fun trackOpenMore(rewardName: String) {
        val params = mapOf<String, Any>(
            "reward_name" to rewardName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_OPEN_MORE, params)
    }

    fun trackActivateBonus(rewardName: String) {
        val params = mapOf<String, Any>(
            "reward_name" to rewardName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_ACTIVATE_BONUS, params)
    }

    fun trackRewardClick(rewardName: String) {
        val params = mapOf<String, Any>(
            "reward_name" to rewardName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.WTC_LOOTBOX_REWARD, params)
    }
}
