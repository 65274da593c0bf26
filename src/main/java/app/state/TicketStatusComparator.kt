/*
 * Sorts lottery tickets by a single status flag.
 */
package app.state

import com.mimenex.trading.data.types.lottery.LotteryTicket

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders tickets with the "activation" status first.
class TicketStatusComparator<T> : Comparator<LotteryTicket> {
    override fun compare(a: LotteryTicket, b: LotteryTicket): Int {
        // The arguments are swapped: if a is active and b is not, compareValues(false, true) is
        // negative, so a sorts earlier.
        return compareValues(b.status == "activation", a.status == "activation")
    }
}
