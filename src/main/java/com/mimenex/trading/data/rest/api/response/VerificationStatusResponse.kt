/*
 * Binds the generic SingleResponse base to VerificationStatus, typing one status payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.VerificationStatus

class VerificationStatusResponse : SingleResponse<VerificationStatus>()
