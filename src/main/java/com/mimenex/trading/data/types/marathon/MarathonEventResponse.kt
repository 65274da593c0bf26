/*
 * Holds one MarathonEvent inside the shared single-item response type.
 */
package com.mimenex.trading.data.types.marathon

import com.mimenex.trading.data.SingleResponse

class MarathonEventResponse : SingleResponse<MarathonEvent>()
