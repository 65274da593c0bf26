/*
 * Declares the suspend calls for marathon data: listing events by status and registration country,
 * fetching one event, its lootboxes, stage progress and a leaderboard, and opening a lootbox.
 */
package com.mimenex.trading.modules.marathon

import app.startup.RequestLogFetcher
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardItem
import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootbox
import com.mimenex.trading.data.types.marathon.MarathonStageProgress

interface MarathonApi : RequestLogFetcher {

  suspend fun fetchEvents(status: String, regCountryIso: String): List<MarathonEvent>

  suspend fun fetchLootboxes(eventId: String): List<CaldeRia>

  suspend fun fetchStageProgress(eventId: String, stageId: String): MarathonStageProgress

  suspend fun fetchEvent(eventId: String): MarathonEvent

  suspend fun fetchLeaderboard(eventId: String, stageId: String, top: Int, around: Int)
    : List<MarathonLeaderboardItem>

  /**
   * Takes the event, stage and box ids together and returns the opened lootbox result.
   */
  suspend fun openLootbox(eventId: String, stageId: String, boxId: String): MarathonOpenedLootbox
}
