/*
 * Contract for predicates that decide whether a deal of type T is accepted.
 */
package app.deals.filter

import com.mimenex.trading.data.types.deal.Deal

interface DealFilter<T : Deal> {
    fun matches(deal: T): Boolean
}
