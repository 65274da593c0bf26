/*
 * RestrictionChecker calls appliesTo to pick data, isApplicable to confirm it, then apply.
 */
package restriction

interface Restriction<T: RestrictionData> {
    fun isApplicable(data: T): Boolean

    fun appliesTo(data: RestrictionData): Boolean

    fun apply(data: T)
}
