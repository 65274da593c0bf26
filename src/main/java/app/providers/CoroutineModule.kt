package app.providers

import app.coroutines.AppCoroutineScope
import app.money.StatusUseCase as MoneyFormatterProvider
import app.mvp.ScopeProvider

/**
 * A class, not an object, so an instance must exist before any provider here is called.
 */
class CoroutineModule {

    fun provideCoroutineScopeFactory(
        dispatchersProvider: MoneyFormatterProvider
    ): ScopeProvider {
        return ScopeProvider(dispatchersProvider)
    }

    fun provideCoroutineScope(
        coroutineScopeFactory: ScopeProvider
    ): AppCoroutineScope {
        // Calls scope() anew on every request.
        return coroutineScopeFactory.scope()
    }

    fun provideDispatchersProvider(): MoneyFormatterProvider {
        return MoneyFormatterProvider()
    }
}
