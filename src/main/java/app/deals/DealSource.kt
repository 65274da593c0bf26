package app.deals

/**
 * A deal item that carries the BaseDealState it belongs to.
 */
interface DealSource : DealItem {
    val source: BaseDealState
}

/** The names the deal rows and the queue give a deal item with its state. */
typealias DealEntry = DealSource
typealias DealListItem = DealSource
typealias StatefulDealItem = DealSource
typealias StatefullDealItem = DealSource
typealias DealItemWithSource = DealSource
