/*
 * Builds the market and DalsaTra objects. Each method passes its arguments unchanged to one
 * constructor and keeps nothing between calls, so every call returns a new instance. A single
 * MarketLoader, made from a Gson and ApiServices, feeds both MarketRepository and
 * DalsaTraRepository. The DalsaTra repository then goes into the updater with the socket
 * connection and scope.
 */
package app.market.factory

import android.content.Context
import app.dashboard2.DalsaTraRepository
import app.dashboard2.DalsaTraSource
import app.dashboard2.DalsaTraUpdater
import app.network.ApiServices
import app.phoenix.socket.PhoenixSocketConnection
import com.google.gson.Gson
import com.mimenex.trading.modules.market.MarketLoader
import com.mimenex.trading.modules.market.MarketPageLauncher
import com.mimenex.trading.modules.market.MarketPresenter
import com.mimenex.trading.modules.market.MarketRepository
import com.mimenex.trading.modules.market.MarketStorage
import app.coroutines.AppCoroutineScope

object MarketFactory {

    fun createDalsaTraChannel(
        scope: AppCoroutineScope,
        phoenixSocketConnection: PhoenixSocketConnection,
        dalsaTraRepository: DalsaTraRepository
    ): DalsaTraUpdater {
        return DalsaTraUpdater(scope, phoenixSocketConnection, dalsaTraRepository)
    }

    /**
     * Returns a MarketPresenter built from the page launcher and a MarketRepository, so
     * createMarketRepository must run before this.
     */
    fun createMarketWebNavigator(
        marketWebLauncher: MarketPageLauncher,
        marketRepository: MarketRepository
    ): MarketPresenter {
        return MarketPresenter(marketWebLauncher, marketRepository)
    }

    /**
     * Needs an Android Context besides loader and storage; its MarketLoader can be the same one
     * given to createDalsaTraRepository.
     */
    fun createMarketRepository(
        context: Context,
        marketLoader: MarketLoader,
        marketStorage: MarketStorage
    ): MarketRepository {
        return MarketRepository(context, marketLoader, marketStorage)
    }

    fun createDalsaTraRepository(
        marketLoader: MarketLoader
    ): DalsaTraRepository {
        return DalsaTraRepository(marketLoader)
    }

    /**
     * Needs nothing else from this object, so it is built first.
     */
    fun createMarketLoader(
        gson: Gson,
        apiServiceProvider: ApiServices
    ): MarketLoader {
        return MarketLoader(gson, apiServiceProvider)
    }

    /**
     * The source takes an updater, so the build order is MarketLoader, then
     * DalsaTraRepository, then DalsaTraUpdater, then this source. Pass the same
     * repository instance to both calls if they should share state.
     */
    fun createDalsaTraObserver(
        dalsaTraSocketObserver: DalsaTraUpdater,
        dalsaTraRepository: DalsaTraRepository
    ): DalsaTraSource {
        return DalsaTraSource(dalsaTraSocketObserver, dalsaTraRepository)
    }
}
