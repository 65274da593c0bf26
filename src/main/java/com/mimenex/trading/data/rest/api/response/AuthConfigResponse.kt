/*
 * Concrete SingleResponse whose type argument is fixed to AuthConfig.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.AuthConfig

class AuthConfigResponse: SingleResponse<AuthConfig>()
