/*
 * Binds the generic ListResponse base to Signal, typing lists of signals.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.Signal

class SignalsResponse : ListResponse<Signal>()
