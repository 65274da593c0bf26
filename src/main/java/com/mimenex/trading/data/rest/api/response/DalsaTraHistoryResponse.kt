package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.DalsaTraHistoryPage

/**
 * Response type whose single payload is one DalsaTraHistoryPage.
 */
class DalsaTraHistoryResponse : SingleResponse<DalsaTraHistoryPage>()
