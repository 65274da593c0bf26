/*
 * Binds the generic ListResponse wrapper to the PaymentCountry elements declared nearby.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse

class PaymentCountryResponse : ListResponse<PaymentCountry>()
