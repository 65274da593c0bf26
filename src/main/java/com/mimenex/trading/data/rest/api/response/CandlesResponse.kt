/*
 * ListResponse subtype whose elements are OhlcQuote values from app.ohlc.
 */
package com.mimenex.trading.data.rest.api.response

import app.ohlc.OhlcQuote
import com.mimenex.trading.data.ListResponse

class CandlesResponse : ListResponse<OhlcQuote>()
