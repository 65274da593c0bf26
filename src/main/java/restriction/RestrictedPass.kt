/*
 * Exposes the restriction data that RestrictionChecker matches against its restrictions.
 */
package restriction

interface RestrictedPass {
    val restrictions: Set<RestrictionData>
}
