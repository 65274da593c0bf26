/*
 * Binds the base initializer's timeout callback to the API services initializer's
 * setConnectTimeout, so prepare sets a 5000 ms connect timeout.
 */
package ab.platform

import abtest.AbTestsLoader
import abtest.AbTestsRepository
import app.network.ApiServicesInitializer

class ApiAbPlatformInitializer(
    abTestsLoader: AbTestsLoader,
    abTestsRepository: AbTestsRepository,
    apiServicesInitializer: ApiServicesInitializer,
) : AbPlatformInitializer(abTestsLoader, abTestsRepository, apiServicesInitializer::setConnectTimeout)
