/*
 * Creates a StatusUseCase, passes it into a ScopeProvider, and has that provider's scope() yield
 * the AppCoroutineScope, so each provider needs the previous one's output.
 */
package app.providers

import app.coroutines.AppCoroutineScope
import app.money.StatusUseCase
import app.mvp.ScopeProvider

class CoroutineModule {

    fun provideCoroutineScopeFactory(
        dispatchersProvider: StatusUseCase
    ): ScopeProvider {
        return ScopeProvider(dispatchersProvider)
    }

    fun provideCoroutineScope(
        coroutineScopeFactory: ScopeProvider
    ): AppCoroutineScope {
        return coroutineScopeFactory.scope()
    }

    fun provideDispatchersProvider(): StatusUseCase {
        return StatusUseCase()
    }
}
