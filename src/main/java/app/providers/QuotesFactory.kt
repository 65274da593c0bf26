/*
 * Builds the quote pipeline in two steps. provideQuotesDataManager makes an InviteFriendRepository
 * from server time, API services and a QuoteSubscription. provideQuotesUpdater then combines that
 * repository with a ConcurrencyProvider and an Executor into an OhlcSubscriptionManager, so the
 * repository must be built first.
 */
package app.providers

import WelroVo.ConcurrencyProvider
import network.ApiServices
import ohlc.InviteFriendRepository
import app.ohlc.OhlcSubscriptionManager
import app.core2.ServerTimeProvider
import app.socket.QuoteSubscription
import java.util.concurrent.Executor

object QuotesFactory {

    fun provideQuotesDataManager(
        serverTimeProvider: ServerTimeProvider,
        apiServiceProvider: ApiServices,
        appSocketConnection: QuoteSubscription,
    ): InviteFriendRepository {
        return InviteFriendRepository(serverTimeProvider, apiServiceProvider, appSocketConnection)
    }

    fun provideQuotesUpdater(
        welroVo: ConcurrencyProvider,
        quotesDataManager: InviteFriendRepository,
        daemonExecutor: Executor,
    ): OhlcSubscriptionManager {
        return OhlcSubscriptionManager(welroVo, quotesDataManager, daemonExecutor)
    }
}
