/*
 * Binds the generic SingleResponse wrapper to a Nonce payload type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Nonce

class NonceResponse : SingleResponse<Nonce>()
