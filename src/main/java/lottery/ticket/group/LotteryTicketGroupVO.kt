/*
 * Pairs a lottery ticket type with a quantity of that type.
 */
package lottery.ticket.group

import com.mimenex.trading.modules.lottery.LotteryTicketType

data class LotteryTicketGroupVO(val type: LotteryTicketType, val qty: Int)
