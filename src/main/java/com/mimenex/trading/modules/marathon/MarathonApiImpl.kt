/*
 * Implements MarathonApi by forwarding each call to scorerApiService from the injected
 * ApiServices, awaiting the response and returning its data field unchanged. Nothing is cached or
 * shared between calls, so they may be made in any order, and fetchLogs alone sends no request.
 */
package com.mimenex.trading.modules.marathon

import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardItem
import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootbox
import com.mimenex.trading.data.types.marathon.MarathonStageProgress
import app.cookies.awaitResponse
import app.startup.RequestLogFetcher

/**
 * scorerApiService is read from apiServiceProvider on every call rather than kept in a field.
 */
class MarathonApiImpl(private val apiServiceProvider: network.ApiServices) : MarathonApi {
    override suspend fun fetchEvents(status: String, regCountryIso: String): List<MarathonEvent> =
        apiServiceProvider.scorerApiService.getEvents(status, regCountryIso).awaitResponse().data

    /**
     * The lootboxes of one event come back as a list of CaldeRia.
     */
    override suspend fun fetchLootboxes(eventId: String): List<CaldeRia> =
        apiServiceProvider.scorerApiService.getLootboxes(eventId).awaitResponse().data

    // Answers without a request
    override suspend fun fetchLogs(): RequestLogFetcher.FetchResult =
        RequestLogFetcher.FetchResult.NoOperation

    override suspend fun fetchStageProgress(eventId: String, stageId: String): MarathonStageProgress =
        apiServiceProvider.scorerApiService.getStageProgress(eventId, stageId).awaitResponse().data

    /**
     * The returned event comes from the registerForEvent request, not from getEvents.
     */
    override suspend fun fetchEvent(eventId: String): MarathonEvent =
        apiServiceProvider.scorerApiService.registerForEvent(eventId).awaitResponse().data

    /**
     * top and around are passed to the service unchecked, so zero or negative counts reach it as
     * given.
     */
    override suspend fun fetchLeaderboard(
        eventId: String,
        stageId: String,
        top: Int,
        around: Int
    ): List<MarathonLeaderboardItem> =
        apiServiceProvider.scorerApiService.getLeaderboard(eventId, stageId, top, around)
            .awaitResponse().data

    /**
     * All three ids are forwarded in this order, and the response data is itself the opened
     * lootbox.
     */
    override suspend fun openLootbox(eventId: String, stageId: String, boxId: String): MarathonOpenedLootbox =
        apiServiceProvider.scorerApiService.openLootbox(eventId, stageId, boxId)
            .awaitResponse().data
}
