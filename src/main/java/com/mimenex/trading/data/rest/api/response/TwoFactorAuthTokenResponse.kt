/*
 * Binds the generic SingleResponse base to TwoFactorAuthToken, typing one two-factor token
 * payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.authentification.TwoFactorAuthToken

class TwoFactorAuthTokenResponse : SingleResponse<TwoFactorAuthToken>()
