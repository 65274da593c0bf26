/*
 * Binds SingleResponse to MarathonStageProgress, giving Gson a concrete class whose generic type
 * it can read.
 */
package com.mimenex.trading.data.types.marathon

import com.mimenex.trading.data.SingleResponse

class MarathonStageProgressResponse : SingleResponse<MarathonStageProgress>()
