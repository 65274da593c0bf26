/*
 * Applies at most one restriction to a pass. Restrictions are sorted by priority once, at
 * construction. The first restriction whose chosen data entry passes isApplicable gets apply; if
 * none does, the caller's action runs.
 */
package restriction

class RestrictionChecker(
    restrictions: Set<Restriction<RestrictionData>>,
    restrictionSorter: RestrictionSorter
) {
    private val sortedRestrictions = restrictionSorter.sortRestrictions(restrictions)

    private fun applyFirstMatch(restrictionDataEntries: Set<RestrictionData>, action: () -> Unit) {
        // An empty restriction set throws IllegalArgumentException before any restriction is
        // consulted.
        require(restrictionDataEntries.isNotEmpty()) {
            "RestrictionData is empty"
        }

        // Stops at the first restriction in priority order that yields a pair, so later
        // restrictions are never checked.
        val match = sortedRestrictions.firstNotNullOfOrNull {
            findMatch(it, restrictionDataEntries)
        }

        if (match != null) {
            match.first.apply(match.second)
        } else {
            action()
        }
    }

    private fun findApplicable(
        restriction: Restriction<*>,
        restrictionDataEntries: Set<RestrictionData>
    ) = restrictionDataEntries.find {
        // Returns only the first entry the restriction appliesTo, in the set's iteration order.
        restriction.appliesTo(it)
    }

    @Suppress("kotlin:S6311")
    private fun findMatch(
        restriction: Restriction<RestrictionData>,
        restrictionDataEntries: Set<RestrictionData>
    ): Pair<Restriction<RestrictionData>, RestrictionData>? {
        @Suppress("kotlin:S117")
        val restrictionData = findApplicable(
            restriction,
            restrictionDataEntries
        )

        // If that single entry fails isApplicable, no other entries are tried for this
        // restriction.
        if (restrictionData != null && restriction.isApplicable(restrictionData)) {
            return Pair(restriction, restrictionData)
        }
        return null
    }

    fun applyRestrictions(restrictedPass: RestrictedPass, action: () -> Unit) = applyFirstMatch(restrictedPass.restrictions, action)
}
