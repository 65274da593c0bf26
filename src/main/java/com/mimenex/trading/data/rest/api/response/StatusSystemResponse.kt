/*
 * Binds the generic SingleResponse base to StatusSystem, typing one system status payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.status.StatusSystem

class StatusSystemResponse : SingleResponse<StatusSystem>()
