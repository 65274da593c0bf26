/*
 * Builds the full event names used on the socket, each of the form topic/event. Each nested object
 * passes its topic string to Topic. Topic derives the shared reply and close names, and the object
 * adds its own events through eventPath. topicMap finds those objects by the same topic strings
 * they were built with. All values are fixed strings, computed when an object is first used.
 */
package app.phoenix.socket

object Topics {

    /**
     * Each key equals the string its object passes to Topic, so a topic name read from a message
     * leads to the object that builds that topic's event names; a key not listed gives null from
     * get.
     */
    val topicMap = mapOf(
        "account" to AccountTopic,
        "asset" to AssetTopic,
        "bo" to BinaryOptionTopic,
        "cfd_zero_spread" to CfdZeroSpreadTopic,
        "connection" to ConnectionTopic,
        "marathon" to MarathonTopic,
        "range_stream" to RangeStreamTopic,
        "tournament" to TournamentTopic,
        "trading_signals" to DorveMexTopic,
        "user" to UserTopic
    )

    /**
     * Every subclass gets phxReply and phxClose for free, e.g. AccountTopic.phxReply is
     * "account/phx_reply".
     */
    open class Topic(private val topic: String) {
        // Protected so only subclasses build new names; callers outside read the finished vals.
        protected fun eventPath(event: String) = join(topic, event)

        val phxReply: String = eventPath("phx_reply")
        val phxClose: String = eventPath("phx_close")

        companion object {
            // Event names are "<topic>/<event>"
            @JvmStatic
            fun join(topic: String, event: String) = "$topic/$event"
        }
    }

    object AccountTopic : Topic("account") {
        val bonusChanged = eventPath("bonus_changed")
        val paymentPayload = eventPath("payment")
        val balanceCreated = eventPath("balance_created")
        val balancePayload = eventPath("balance_changed")
        val couponPayload = eventPath("coupon")
    }
    object AssetTopic : Topic("asset") {
        val socialTradingDealPayload = eventPath("social_trading_deal")
        val assetSettingsChangedPayload = eventPath("asset_trading_settings_changed_v2")
        val userPersonalPaymentRateChanged = eventPath("user_personal_payment_rate_changed")
    }
    object BinaryOptionTopic : Topic("bo") {
        val freeDealsPayload = eventPath("free_deals")
        /**
         * The bare event "closed" also appears in CfdZeroSpreadTopic, but the prefixes keep them
         * apart: "bo/closed" here against "cfd_zero_spread/closed" there.
         */
        val closedDealPayload = eventPath("closed")
        val openedDealPayload = eventPath("opened")
        val closeDealBatchPayload = eventPath("close_deal_batch")
    }
    object CfdZeroSpreadTopic : Topic("cfd_zero_spread") {
        val closedDealPayload = eventPath("closed")
        val openedDealPayload = eventPath("opened")
        val canceledDeal = eventPath("canceled")
        val dealClosePayload = eventPath("close")
        val updateDeal = eventPath("deal_updated")
    }
    object ConnectionTopic : Topic("connection") {
        val reconnectRequestPayload = eventPath("reconnect_request")
    }
    object MarathonTopic : Topic("marathon") {
        val marathonChangedPayload = eventPath("marathon_participation_changed")
        val marathonTraderRegisteredPayload = eventPath("marathon_trader_registered")
        val marathonLeaderboardStartedPayload = eventPath("marathon_leaderboard_started")
        val marathonStageStarted = eventPath("marathon_stage_started")
        val marathonStageCompleted = eventPath("marathon_stage_completed")
        val marathonCompletedPayload = eventPath("marathon_completed")
    }
    object RangeStreamTopic : Topic("range_stream") {
        val asksRangePayload = eventPath("quotes_range")
    }
    object TournamentTopic : Topic("tournament") {
        val tournamentChangedPayload = eventPath("tournament_changed")
        val tournamentPositionChangedPayload = eventPath("update_tournament_position")
        val tournamentLeaderboardPayload = eventPath("update_leaderboard")
    }
    /**
     * The object name differs from its topic string, so its events read
     * "trading_signals/trading_signal".
     */
    object DorveMexTopic : Topic("trading_signals") {
        val signalsReceivedPayload = eventPath("trading_signal")
    }
    object UserTopic : Topic("user") {
        val userStatusChangedPayload2 = eventPath("user_status_changed_v2")
        val currencyChanged = eventPath("currency_updated")
        val unauthorized = eventPath("unauthorized")

        val documentVerificationStatusChanged = eventPath("document_verification_status_changed")
        val userBenefitBalanceChangedPayload = eventPath("benefit_balance_changed")
        val userVerifiedPayload = eventPath("user_verified")
        val userVerificationRequestedPayload = eventPath("user_verification_requested")
        /**
         * Distinct from AccountTopic.couponPayload: this is "user/user_coupon", that is
         * "account/coupon".
         */
        val userCouponPayload = eventPath("user_coupon")

        /**
         * Resolves to "user/ping", under the user topic rather than connection.
         */
        val ping = eventPath("ping")
    }
}
