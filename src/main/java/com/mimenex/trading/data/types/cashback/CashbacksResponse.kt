/*
 * Typed list response whose items are Cashback objects, built on the generic ListResponse wrapper.
 */
package com.mimenex.trading.data.types.cashback

import com.mimenex.trading.data.ListResponse

class CashbacksResponse : ListResponse<Cashback>()
