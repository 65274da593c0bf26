/*
 * Carries one page of DalsaTraHistory entries plus a Long pagination anchor, both read from JSON
 * through the PageData overrides.
 */
package com.mimenex.trading.data.types

import app.paging.positional.PageData
import com.google.gson.annotations.SerializedName

data class DalsaTraHistoryPage(
    @SerializedName("pagination_anchor")
    override val paginationAnchor: Long,
    @SerializedName("content")
    override val content: List<DalsaTraHistory>
) : PageData<DalsaTraHistory>
