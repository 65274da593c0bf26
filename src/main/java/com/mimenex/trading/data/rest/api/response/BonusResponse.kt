/*
 * Concrete SingleResponse subtype with Bonus as its type argument.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Bonus

class BonusResponse: SingleResponse<Bonus>()
