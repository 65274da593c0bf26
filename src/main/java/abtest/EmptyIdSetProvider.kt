/*
 * An AbTestIdsProvider whose abTestIds getter always returns one shared empty set.
 */
package abtest

internal class EmptyIdSetProvider : AbTestIdsProvider {
    private val ids = emptySet<Long>()
    override val abTestIds: Set<Long> get() = ids
}
