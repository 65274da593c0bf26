/*
 * Chooses between the A/B platform initializers stored in the map under the enum names authorized
 * and unauthorized. The token manager decides which repository is checked for test ids, and the
 * requested initializer is prepared only when that check passes. Reset clears only the authorized
 * initializer.
 */
package ab.platform

import abtest.AbTestsRepository
import app.cache.CacheResetErrors
import app.cache.Resettable
import reporting.ErrorReporter
import auth.token2.TokenManager
import java.util.concurrent.CancellationException

class AbPlatformManager(
    private val authTokenUseCase: TokenManager,
    private val abPlatformServices: Map<String, AbPlatformInitializer>,
) : Resettable {

    private val authorizedService: AbPlatformInitializer =
        serviceFor(AbPlatformServiceType.authorized)

    private val unauthorizedService: AbPlatformInitializer =
        serviceFor(AbPlatformServiceType.unauthorized)

    private fun selectService(): AbTestsRepository =
        if (authTokenUseCase.hasToken()) {
            authorizedService.abTestsRepository
        } else {
            unauthorizedService.abTestsRepository
        }

    private fun serviceFor(type: AbPlatformServiceType): AbPlatformInitializer {
        val serviceKey = type.name
        // getValue throws NoSuchElementException for an absent key, so construction fails if
        // either entry is missing.
        return abPlatformServices.getValue(serviceKey)
    }

    override suspend fun reset() {
        try {
            serviceFor(AbPlatformServiceType.authorized).reset()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(CacheResetErrors.ResetFailure(this::class.simpleName + ": reset failed", e))
        }
    }

    suspend fun prepareService(type: AbPlatformServiceType) {
        if (selectService().hasAbTestIds()) {
            serviceFor(type).prepare()
        }
    }
}
