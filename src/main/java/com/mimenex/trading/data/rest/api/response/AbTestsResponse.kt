/*
 * Concrete SingleResponse subtype carrying one AbTests value rather than a list.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.AbTests

class AbTestsResponse: SingleResponse<AbTests>()
