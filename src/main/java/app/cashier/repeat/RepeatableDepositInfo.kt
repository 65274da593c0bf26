/*
 * Bundles a deposit transaction with its payment method and that method's attributes into one
 * immutable value, with equality and copy covering all three.
 */
package app.cashier.repeat

import com.mimenex.trading.data.rest.api.response.PaymentMethod
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import com.mimenex.trading.data.types.DepositTransaction

data class RepeatableDepositInfo(
    val depositTransaction: DepositTransaction,
    val paymentMethod: PaymentMethod,
    val paymentMethodAttributes: PaymentMethodAttributes
)
