/*
 * Reports tournament screen events to UserEventCatcher, one method per event constant. Most
 * methods pack the tournament id, participant count, place and similar values into a map of raw
 * Long, Int, String or Boolean values, unlike the String-only maps in LotteryEvents, and pass it
 * to trackEvent with no other work. A null place is handled two ways: some methods leave the
 * "place" key out, others send it with a null value. No state is kept between calls, so the
 * methods may be called in any order.
 */
package com.mimenex.trading.common.analitycs

@Suppress("TooManyFunctions")
class TournamentEvents(
    private val userEventCatcher: UserEventCatcher
) {
    companion object

    /**
     * Sends the event with no parameter map at all, so not even a tournament id goes with it.
     */
    fun openTournamentList() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TOURNAMENTS_OPEN_TOURNAMENT_LIST)
    }

    fun trackOpenTournamentCard(
        id: Long,
        participantCount: Int,
        currentPlace: Int?,
        from: String
    ) {
        // The map is mutable only so that place can be added after it is built.
        val params = mutableMapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount,
            "from" to from
        )
        // A null place leaves the key out entirely rather than sending null; e.g. currentPlace
        // null gives only tournament_id, participant_qty and from.
        if (currentPlace != null) {
            params["place"] = currentPlace
        }
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_OPEN_TOURNAMENT_CARD,
            params = params
        )
    }

    /**
     * Same as trackOpenTournamentCard but without the from parameter, with the same omission of a
     * null place.
     */
    fun trackCardScroll(
        id: Long,
        participantCount: Int,
        currentPlace: Int?
    ) {
        val params = mutableMapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        if (currentPlace != null) {
            params["place"] = currentPlace
        }
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_TOURNAMENT_CARD_SCROLL_80,
            params = params
        )
    }

    /**
     * clickSignUp and trackSignUp send identical keys and differ only in the event constant.
     */
    fun clickSignUp(
        id: Long,
        participantCount: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_BUTTON_CLICK_SIGN_UP,
            params = params
        )
    }

    fun trackSignUp(
        id: Long,
        participantCount: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_SIGN_UP,
            params = params
        )
    }

    fun clickLeaderboardShowMore(
        id: Long,
        participantCount: Int,
        currentPlace: Int?
    ) {
        // Here a null place is kept as a null map value instead of being dropped, so the key is
        // always present.
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount,
            "place" to currentPlace
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_BUTTON_CLICK_LEADERBOARD_SHOW_MORE,
            params = params
        )
    }

    /**
     * This and the next three modal methods all send just tournament_id and participant_qty.
     */
    fun showInsufficientBalanceModal(
        id: Long,
        participantCount: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_SHOWN_MODAL_INSUFFICIENT_BALANCE,
            params = params
        )
    }

    fun clickDepositModalInsufficientBalance(
        id: Long,
        participantCount: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_CLICK_DEPOSIT_MODAL_INSUFFICIENT_BALANCE,
            params = params
        )
    }

    fun showParticipationConfirmationModal(
        id: Long,
        participantCount: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_SHOWN_MODAL_PARTICIPATION_CONFIRMATION,
            params = params
        )
    }

    fun clickConfirmParticipation(
        id: Long,
        participantCount: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_CLICK_CONFIRM_MODAL_PARTICIPATION,
            params = params
        )
    }

    /**
     * Sends place without participant_qty; userPlace is non-null here, so place always holds a
     * number.
     */
    fun trackResultsShown(
        id: Long,
        userPlace: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "place" to userPlace
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_RESULTS_SHOWN,
            params = params
        )
    }

    /**
     * trackRebuyConfirmed and clickRebuy carry the same three keys with a non-null place.
     */
    fun trackRebuyConfirmed(
        id: Long,
        participantCount: Int,
        currentPlace: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount,
            "place" to currentPlace
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_REBUY_CONFIRMED,
            params = params
        )
    }

    fun clickRebuy(
        id: Long,
        participantCount: Int,
        currentPlace: Int
    ) {
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount,
            "place" to currentPlace
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_BUTTON_CLICK_REBUY,
            params = params
        )
    }

    fun trackRebuyPopupShown(
        id: Long,
        participantCount: Int?,
        currentPlace: Int?,
        isEnoughFundsAtBannerShown: Boolean
    ) {
        // participant_qty and place may be null values; enough_funds reports
        // isEnoughFundsAtBannerShown as a Boolean.
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount,
            "place" to currentPlace,
            "enough_funds" to isEnoughFundsAtBannerShown
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_REBUY_POPUP_SHOWN,
            params = params
        )
    }

    fun trackRebuyPopupClicked(
        id: Long,
        participantCount: Int?,
        currentPlace: Int?,
        isEnoughFundsAtBannerShown: Boolean,
        isEnoughFunds: Boolean
    ) {
        // action comes from isEnoughFunds, not from the flag sent as enough_funds, so the two can
        // disagree: isEnoughFundsAtBannerShown false with isEnoughFunds true gives enough_funds
        // false and action "rebuy".
        val params = mapOf(
            "tournament_id" to id,
            "participant_qty" to participantCount,
            "place" to currentPlace,
            "enough_funds" to isEnoughFundsAtBannerShown,
            "action" to if (isEnoughFunds) "rebuy" else "deposit"
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TOURNAMENTS_REBUY_POPUP_CLICKED,
            params = params
        )
    }
}
