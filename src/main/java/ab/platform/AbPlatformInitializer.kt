/*
 * Guards one-time A/B platform setup. The first prepare hands a 5000 ms timeout to the callback
 * and refreshes the repository, and reset re-arms it by clearing the flag and the repository.
 */
package ab.platform

import abtest.AbTestsLoader
import abtest.AbTestsRepository
import reporting.ErrorReporter

sealed class AbPlatformInitializer(
    private val abTestsLoader: AbTestsLoader,
    val abTestsRepository: AbTestsRepository,
    private val onCreateApiService: (Long) -> Unit,
) {
    private var isPrepared: Boolean = false

    suspend fun prepare() {
        if (!isPrepared) {
            // The flag is set before the suspending refresh, so a prepare call that arrives while
            // the refresh is in progress skips setup instead of repeating it.
            isPrepared = true
            onCreateApiService(AB_CONFIGURATION_TIMEOUT_MS)
            abTestsRepository.refresh()
            ErrorReporter.log(3, javaClass, "AB platform prepared.")
        }
    }

    fun reset() {
        isPrepared = false
        abTestsRepository.reset()
    }

    companion object {
        private const val AB_CONFIGURATION_TIMEOUT_MS = 5000L
    }
}
