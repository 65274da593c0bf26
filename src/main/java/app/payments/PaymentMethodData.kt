/*
 * Wraps one payment method's attributes in a single-field data class.
 */
package app.payments

import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes

data class PaymentMethodData(val paymentMethod: PaymentMethodAttributes)
