package abtest

/** Exposes a set of A/B test IDs. */
interface AbTestIdsProvider {

    /**
     * An empty set makes AbTestsRepository.hasAbTestIds return false.
     */
    val abTestIds: Set<Long>
}
