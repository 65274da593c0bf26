package ab.platform

import abtest.AbTestsLoader
import abtest.AbTestsRepository
import app.network.CookieSyncController

/**
 * The initializer calls back into setReadTimeout (the unauthorized AB platform services) on the given controller.
 */
class AbPlatformServiceCreator(
    abTestsLoader: AbTestsLoader,
    abTestsRepository: AbTestsRepository,
    apiServicesInitializer: CookieSyncController
) : AbPlatformInitializer(
    abTestsLoader,
    abTestsRepository,
    apiServicesInitializer::setReadTimeout
)
