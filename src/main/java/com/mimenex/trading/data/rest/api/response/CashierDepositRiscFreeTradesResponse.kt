/*
 * SingleResponse subtype whose single type argument is CashierDepositRiscFreeTrades from the types
 * package.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.CashierDepositRiscFreeTrades

class CashierDepositRiscFreeTradesResponse: SingleResponse<CashierDepositRiscFreeTrades>()
