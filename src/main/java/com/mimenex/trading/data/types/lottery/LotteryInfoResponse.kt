/*
 * Response type that carries one LotteryInfo through the generic SingleResponse.
 */
package com.mimenex.trading.data.types.lottery

import com.mimenex.trading.data.SingleResponse

class LotteryInfoResponse : SingleResponse<LotteryInfo>()
