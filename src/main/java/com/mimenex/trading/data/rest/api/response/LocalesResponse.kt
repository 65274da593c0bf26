/*
 * Binds the generic SingleResponse wrapper to a Locales payload type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Locales

class LocalesResponse : SingleResponse<Locales>()
