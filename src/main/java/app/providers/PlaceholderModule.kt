/*
 * Dagger module that declares nothing beyond what it inherits from DefaultAppProvider.
 */
package app.providers

import dagger.Module

@Module
internal class PlaceholderModule : DefaultAppProvider()
