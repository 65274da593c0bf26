/*
 * Binds the generic SingleResponse base to SocialAuth, typing one social login result.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.SocialAuth

class SocialAuthResponse : SingleResponse<SocialAuth>()
