/*
 * Binds the generic SingleResponse wrapper to a MonolithProfile payload type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.MonolithProfile

class MonolithProfileResponse : SingleResponse<MonolithProfile>()
