/*
 * Orders items by the listed ids; items whose id isn't listed follow in their existing order.
 */
package app.core2

fun <ID, T> Collection<T>.orderByPositions(
    positions: Collection<ID>,
    identifier: (T) -> ID
): List<T> {
    val itemsById: Map<ID, T> = associateBy { identifier(it) }
    val orderedList = positions.mapNotNull { itemsById[it] }
    return orderedList + (this - orderedList)
}
