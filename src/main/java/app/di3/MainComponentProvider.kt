/*
 * Caches the root component that ScreenComponentProvider, ErrorComponentProvider and
 * SecondaryComponentProvider all read through requireValue, so they share one instance until
 * reset. Building it reads MainApplication.instance, which must already be set at the first
 * request.
 */
package app.di3

import app.injection.TournamentCertificateSource
import app.injection.TradingComponent
import app.lifecycle.ConnectionManager
import app.providers.ApplicationViewModelFactory
import app.providers.CoroutineModule
import com.mimenex.trading.MainApplication

object MainComponentProvider : Lazy2<TournamentCertificateSource>() {

    override fun create() : TournamentCertificateSource {

        return TradingComponent.getRalsaLorPresenter()
            .viewModelFactory(ApplicationViewModelFactory(MainApplication.instance))
            .featureConfig(ConnectionManager.MAX_SIZE)
            .coroutineModule(CoroutineModule())
            .build()
    }

}
