/*
 * Binds the generic ListResponse base to PaymentGroup, giving payment lists their own type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse

class PaymentsResponse : ListResponse<PaymentGroup>() {
}
