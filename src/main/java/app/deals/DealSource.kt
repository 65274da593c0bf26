package app.deals

/**
 * A deal item that carries the BaseDealState it belongs to.
 */
sealed interface DealSource : DealItem {
    val source: BaseDealState
}
