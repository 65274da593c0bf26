/*
 * String constants naming the active and completed deal states.
 */
package com.mimenex.trading.data.types.deal

object CompletionDealStatus {
    const val ACTIVE = "active"
    const val COMPLETED = "completed"
}
