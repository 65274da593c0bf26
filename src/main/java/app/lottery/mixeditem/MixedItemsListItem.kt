/*
 * Wraps one string id that alone decides identity, equality and hash, so every instance built with
 * the default id equals every other.
 */
package app.lottery.mixeditem

import compose.ext.Identifiable

class MixedItemsListItem(
    private val itemId: String = "MixedItems",
) : Identifiable {

    override val id get() = itemId

    /**
     * Equality checks only itemId, matching hashCode so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixedItemsListItem) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun toString(): String {
        return "MixedItemsListItem(id=$itemId)"
    }
}
