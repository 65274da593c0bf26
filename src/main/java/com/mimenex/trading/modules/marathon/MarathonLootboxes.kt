/*
 * Gson model whose "marathon_lootboxes" key maps to a list of CaldeRia entries.
 */
package com.mimenex.trading.modules.marathon

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.marathon.CaldeRia

internal data class MarathonLootboxes(
    @SerializedName("marathon_lootboxes")
    val marathonLootboxes: List<CaldeRia>,
)
