package app.lifecycle

import app.providers.AppProviders

/**
 * Build-flavour setting: the provider of the flavour's own objects (feature flags, lottery images
 * ...) that the root component is built with.
 */
object ConnectionManager {
    val MAX_SIZE: AppProviders = AppProviders()
}
