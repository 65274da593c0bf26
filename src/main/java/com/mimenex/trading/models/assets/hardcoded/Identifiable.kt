/*
 * Marks anything that has an integer id, and toIdSet maps an array to its distinct ids.
 */
package com.mimenex.trading.models.assets.hardcoded

interface Identifiable {
    val id: Int

    companion object {
        @JvmStatic
        fun toIdSet(values: Array<Identifiable>): Set<Int> {
            return values.map { it.id }.toSet()
        }
    }
}
