/*
 * Binds the generic SingleResponse base to StatusData, typing one status payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.status.StatusData

class StatusDataResponse : SingleResponse<StatusData>()
