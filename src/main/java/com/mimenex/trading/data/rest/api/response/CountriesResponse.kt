/*
 * SingleResponse subtype with one Countries value rather than a list.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Countries

class CountriesResponse : SingleResponse<Countries>()
