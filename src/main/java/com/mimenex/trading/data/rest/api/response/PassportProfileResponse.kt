/*
 * Binds the generic SingleResponse wrapper to a PassportProfile payload type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.PassportProfile

class PassportProfileResponse : SingleResponse<PassportProfile>()
