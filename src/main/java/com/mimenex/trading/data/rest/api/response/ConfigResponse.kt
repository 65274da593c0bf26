/*
 * Concrete SingleResponse subtype whose type argument is fixed to Config.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Config

class ConfigResponse: SingleResponse<Config>()
