/*
 * Keeps the marathon lootboxes, stage progress and current event in a storage named "marathon",
 * each under its own fixed key. Loading and saving go through BaseStorage, which is given the Gson
 * instance. Each getter returns null when loadValue finds nothing for its key. Each setter passes
 * a null value straight on to saveValue.
 */
package com.mimenex.trading.modules.marathon

import android.content.Context
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonStageProgress

class MarathonStorage(
    context: Context,
    gson: Gson,
) : BaseStorage(context, STORAGE_NAME, gson) {
    suspend fun getLootboxes(): List<CaldeRia>? {
        // Lootboxes are read through the CaldeRiaList wrapper they were saved in, so Gson
        // gets a concrete type rather than a bare generic list.
        return loadValue<MarathonLootboxes>(
            key = MARATHON_LOOTBOXES,
        )?.marathonLootboxes
    }

    /**
     * A non-null list is wrapped in MarathonLootboxes, the same type getLootboxes reads back. A
     * null list stays null rather than becoming an empty wrapper.
     */
    suspend fun saveLootboxes(value: List<CaldeRia>?) {
        saveValue(
            key = MARATHON_LOOTBOXES,
            value = value?.let { MarathonLootboxes(it) },
        )
    }

    /**
     * Stage progress and the event are stored as their own types, without a wrapper.
     */
    suspend fun getStageProgress(): MarathonStageProgress? {
        return loadValue<MarathonStageProgress>(
            key = MARATHON_STAGE_PROGRESS,
        )
    }

    suspend fun saveStageProgress(value: MarathonStageProgress?) {
        saveValue(
            key = MARATHON_STAGE_PROGRESS,
            value = value,
        )
    }

    suspend fun getEvent(): MarathonEvent? {
        return loadValue<MarathonEvent>(
            key = MARATHON_EVENT,
        )
    }

    suspend fun saveEvent(value: MarathonEvent?) {
        saveValue(
            key = MARATHON_EVENT,
            value = value,
        )
    }

    /**
     * The storage name and the key strings are what locate saved data. Changing any of them leaves
     * values written earlier unread.
     */
    companion object {
        private const val STORAGE_NAME = "marathon"

        private const val MARATHON_LOOTBOXES = "marathon_lootboxes"
        private const val MARATHON_STAGE_PROGRESS = "marathon_stage_progress"
        private const val MARATHON_EVENT = "marathon_event"
    }
}
