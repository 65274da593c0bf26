/*
 * List entry implementing Identifiable, whose id is "RealBalance" unless another value is passed.
 */
package app.balance

import compose.ext.Identifiable

data class RealBalanceMenuListItem(override val id: String = "RealBalance") : Identifiable
