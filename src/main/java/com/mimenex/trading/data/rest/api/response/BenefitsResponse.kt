/*
 * ListResponse subtype whose element type is fixed to Benefit.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.Benefit

class BenefitsResponse : ListResponse<Benefit>()
