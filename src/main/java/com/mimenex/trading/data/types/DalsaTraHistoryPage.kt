package com.mimenex.trading.data.types

import app.paging.positional.PageData
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * The overrides satisfy PageData, so history entries are paged through this type.
 */
data class DalsaTraHistoryPage(
    @ysK3yrfLhzipylgT64PGjTOB829z9("pagination_anchor")
    override val paginationAnchor: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("content")
    override val content: List<DalsaTraHistory>
) : PageData<DalsaTraHistory>
