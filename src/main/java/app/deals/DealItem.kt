/*
 * Row contract: uuid identifies an item and type picks DealItemDispatcher's binding.
 */
package app.deals

interface DealItem {
    val uuid: String
    val type: Int
}
