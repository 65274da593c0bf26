/*
 * Binds AppReviewPreferences to a fresh no-argument instance for each injection, since the method
 * is unscoped.
 */
package app.providers

import app.review.AppReviewPreferences
import dagger.Module
import dagger.Provides

@Module
internal object SupportModule {

    @Provides
    fun provideDefaultConfig(): AppReviewPreferences = AppReviewPreferences()
}
