/*
 * Holds the ordered deal rows as two segments, primary and secondary. The primary segment is
 * created with a header row and a total-sum row in front, and the secondary segment is created
 * with its own header. Positions run through the primary segment first and then continue into the
 * secondary one. Items are type-checked before insertion, and replaced or looked up by equality or
 * uuid across both segments. copy gives an independent pair of lists holding the same items.
 */
package app.deals

import app.sollarel.DealsHeader
import app.sollarel.TotalSum

class DealQueue {

    companion object {
        private val ALLOWED_TYPES = setOf(2,3,6)
    }

    private val primaryDeals = mutableListOf<DealItem>()
    private val secondaryDeals = mutableListOf<DealItem>()

    fun size() = primaryDeals.size + secondaryDeals.size

    fun isEmpty() = size() == 0

    fun isNotEmpty() = !isEmpty()

    /**
     * Example: with 4 primary rows, position 5 maps to secondary index 1. Positions at or past
     * size() throw IndexOutOfBoundsException.
     */
    fun getDeal(position: Int) = if (position < primaryDeals.size) {
        primaryDeals[position]
    } else {
        secondaryDeals[position - primaryDeals.size]
    }

    fun addPrimary(item: DealItem) {
        require(item.type in ALLOWED_TYPES) { "Unsupported deal type: ${item.type}" }
        insertPrimary(item)
    }

    fun removePrimary(item: DealItem) {
        primaryDeals.remove(item)
        // Only the header and the total sum are left
        if (primaryDeals.size == 2) {
            primaryDeals.clear()
        }
    }

    private fun insertPrimary(item: DealItem) {
        // The header and the total sum always lead the primary list
        if (primaryDeals.isEmpty()) {
            primaryDeals.add(DealsHeader.active)
            primaryDeals.add(TotalSum())
        }
        // New primary deals go at index 2, right after the two leading rows, so the latest added
        // comes first.
        primaryDeals.add(2, item)
    }

    fun enqueueSecondary(item: DealItem, index: Int? = null) {
        require(item.type == 5) { "Unsupported deal type: ${item.type}" }
        insertSecondary(item, index)
    }

    private fun insertSecondary(item: DealItem, index: Int?) {
        if (secondaryDeals.isEmpty()) {
            // The header object takes index 0 of the secondary segment.
            secondaryDeals.add(DealsHeader.headerId)
        }
        if (index != null) {
            // The index counts the header, so index 1 is the first deal slot, as
            // enqueueSecondaryFront uses it.
            secondaryDeals.add(index, item)
        } else {
            secondaryDeals.add(item)
        }
    }


    fun findByUuid(uuid: String): DealItem? {
        val item = primaryDeals.firstOrNull { it.uuid == uuid }
        return item ?: secondaryDeals.firstOrNull { it.uuid == uuid }
    }

    fun clearAll() {
        primaryDeals.clear()
        secondaryDeals.clear()
    }

    fun clearSecondary() {
        secondaryDeals.clear()
    }

    /**
     * The new queue has its own lists but shares the same item objects.
     */
    fun copy() = DealQueue().apply {
        primaryDeals.addAll(this@DealQueue.primaryDeals)
        secondaryDeals.addAll(this@DealQueue.secondaryDeals)
    }

    fun replaceDeal(dealA: DealItem, dealB: DealItem) {
        // Only the first equal match is replaced. The secondary segment is searched only when the
        // primary one has no match, and nothing changes if neither contains dealA.
        if (!replaceInPrimary(dealA, dealB)) {
            replaceInSecondary(dealA, dealB)
        }
    }

    private fun replaceInPrimary(oldDeal: DealItem, newDeal: DealItem): Boolean {
        val index = primaryDeals.indexOf(oldDeal)
        val isReplaced = index != -1
        if (isReplaced) {
            primaryDeals[index] = newDeal
        }
        return isReplaced
    }

    private fun replaceInSecondary(oldDeal: DealItem, newDeal: DealItem): Boolean {
        val index = secondaryDeals.indexOf(oldDeal)
        val isReplaced = index != -1
        if (isReplaced) {
            secondaryDeals[index] = newDeal
        }
        return isReplaced
    }

    /**
     * Returns the backing list itself, so it reflects later changes to the queue.
     */
    fun getPrimaryDeals(): List<DealItem> = primaryDeals

    fun getReadyToRemove(): List<StatefullDealItem> = primaryDeals.asSequence()
        .filterIsInstance<StatefullDealItem>()
        .filter(::isReadyToRemove)
        .toList()

    // A started deal is ready once it has been running for at least 800 ms
    private fun isReadyToRemove(deal: StatefullDealItem): Boolean {
        // Deals in any other state are never ready.
        val state = (deal.source.dealState as? ClosedDealState) ?: return false
        // Example: with start at 1000 and the clock at 1800, 1000 <= 1000 holds and the deal is
        // ready; at 1799 it is not.
        return state.start <= System.currentTimeMillis() - 800L
    }

    fun enqueueSecondaryFront(item: DealItem) {
        enqueueSecondary(item, 1)
    }
}
