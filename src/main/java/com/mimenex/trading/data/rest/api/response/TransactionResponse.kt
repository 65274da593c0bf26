/*
 * Binds the generic SingleResponse base to Transaction, typing one transaction payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Transaction

class TransactionResponse : SingleResponse<Transaction>()
