/*
 * Orders restrictions by where their class sits in a fixed list, so RestrictionChecker tries
 * classes listed earlier first.
 */
package restriction

import vip.paywall.StandardPaywallRestrictionHandler
import vip.paywall.VipPaywallRestrictionHandler
import scalp.restriction.ScalpProRestrictionPolicy

class RestrictionSorter {

    // Position in restrictionTypes is the restriction's priority
    private fun indexOfRestriction(restriction: Restriction<RestrictionData>) =
        restrictionTypes.indexOf(restriction::class).takeIf { it != -1} ?: error("Restriction not found = $restriction")

    private fun compareRestrictions(o1: Restriction<RestrictionData>, o2: Restriction<RestrictionData>): Int {
        val idx1 = indexOfRestriction(o1)
        val idx2 = indexOfRestriction(o2)

        // For example, a VipPaywallRestrictionHandler at index 0 sorts before a
        // ScalpProRestrictionPolicy at index 2.
        return idx1.compareTo(idx2)
    }

    /**
     * Two restrictions of the same class compare equal, so the sorted set keeps one of them. A
     * class not in the list throws IllegalStateException.
     */
    fun sortRestrictions(restrictions: Set<Restriction<RestrictionData>>) =
        restrictions.toSortedSet { o1, o2 -> compareRestrictions(o1, o2) }

    companion object {
        private val restrictionTypes = listOf(
            VipPaywallRestrictionHandler::class,
            StandardPaywallRestrictionHandler::class,
            ScalpProRestrictionPolicy::class
        )
    }

}
