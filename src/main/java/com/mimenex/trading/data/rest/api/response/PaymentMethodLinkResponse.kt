/*
 * Binds the generic SingleResponse wrapper to a PaymentProviderData payload type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse

class PaymentMethodLinkResponse : SingleResponse<PaymentProviderData>()
