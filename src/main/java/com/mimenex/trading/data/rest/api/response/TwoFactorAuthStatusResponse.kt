/*
 * Binds the generic SingleResponse base to TwoFactorAuthStatus, typing one two-factor status
 * payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus

class TwoFactorAuthStatusResponse : SingleResponse<TwoFactorAuthStatus>()
