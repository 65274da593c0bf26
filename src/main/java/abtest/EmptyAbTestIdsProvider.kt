/*
 * Supplies no test IDs, so a repository using it reports hasAbTestIds as false.
 */
package abtest

class EmptyAbTestIdsProvider : AbTestIdsProvider {

    override val abTestIds: Set<Long> = emptySet()
}
