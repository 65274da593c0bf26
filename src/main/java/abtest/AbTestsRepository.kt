/*
 * Caches loaded tests in memory keyed by abTestId; refresh rebuilds the map from AbTestsLoader,
 * while reset clears both the map and the stored tests.
 */
package abtest

import com.mimenex.trading.data.types.AbTest

/**
 * Holds currently-resolved tests in memory and refreshes them via
 * [AbTestsLoader] on demand.
 */
class AbTestsRepository(
    private val abTestsLoader: AbTestsLoader,
    private val abTestProvider: AbTestIdsProvider,
) {

    private val testsById = mutableMapOf<Long, AbTest>()

    fun hasAbTestIds(): Boolean = abTestProvider.abTestIds.isNotEmpty()

    fun reset() {
        testsById.clear()
        abTestsLoader.saveTests(emptyList())
    }

    suspend fun refresh() {
        val resolvedTests = abTestsLoader.loadTests()
        testsById.apply {
            clear()
            // With duplicate IDs, the later test in the list wins.
            resolvedTests.forEach { put(it.abTestId, it) }
        }
    }
}
