/*
 * Hands every LoadingStateRepository in the Dagger multibound set, as one collection, to
 * CombinedLoadingState.
 */
package app.di

import dagger.Provides
import app.loading.CombinedLoadingState
import app.loading.LoadingStateRepository

internal abstract class RepositoryModule {

    companion object {

        @Provides
        fun createRepositoryStore(repositories: Set<@JvmSuppressWildcards LoadingStateRepository>) : CombinedLoadingState = CombinedLoadingState(repositories)
    }
}
