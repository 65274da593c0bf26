/*
 * SingleResponse whose payload is a map from String keys to Int values.
 */
package com.mimenex.trading.data.types.cashback

import com.mimenex.trading.data.SingleResponse

class CashbackPercentagesResponse : SingleResponse<Map<String, Int>>()
