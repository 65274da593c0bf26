/*
 * Concrete SingleResponse subtype with its payload type fixed to AbTest.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.AbTest

class AbTestResponse: SingleResponse<AbTest>()
