/*
 * Binds the generic SingleResponse base to Transactions, one object rather than a list.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Transactions

class TransactionsResponse : SingleResponse<Transactions>()
