/*
 * Binds the generic SingleResponse base to VerificationAccessToken, typing one verification token
 * payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.VerificationAccessToken

class VerificationAccessTokenResponse : SingleResponse<VerificationAccessToken>()
