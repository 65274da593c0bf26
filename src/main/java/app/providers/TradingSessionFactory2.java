/*
 * Supplies a TradingSession built from a ServerTime, a CashierCouponsRepository, a
 * PhoenixSocketConnection and a PayoutScheduler. The factory keeps one Provider for each, and
 * get() resolves all four and passes them to provideSession. provideSession delegates to
 * AssetProviders.INSTANCE and rejects a null result.
 */
package app.providers;

import app.providers.ServerTime;
import com.mimenex.trading.modules.trading.assets.data.CashierCouponsRepository;
import payout.PayoutScheduler;
import app.phoenix.socket.PhoenixSocketConnection;
import trading.TradingSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradingSessionFactory2 implements Factory<TradingSession> {
    /**
     * Go by the types, not the field names: userProvider yields the ServerTime, assetsProvider the
     * coupons repository, settingsProvider the socket connection and limitsProvider the payout
     * scheduler.
     */
    private final Provider<ServerTime> userProvider;
    private final Provider<CashierCouponsRepository> assetsProvider;
    private final Provider<PhoenixSocketConnection> settingsProvider;
    private final Provider<PayoutScheduler> limitsProvider;

    private TradingSessionFactory2(Provider<ServerTime> userProvider,
            Provider<CashierCouponsRepository> assetsProvider,
            Provider<PhoenixSocketConnection> settingsProvider,
            Provider<PayoutScheduler> limitsProvider) {
        this.userProvider = userProvider;
        this.assetsProvider = assetsProvider;
        this.settingsProvider = settingsProvider;
        this.limitsProvider = limitsProvider;
    }

    public static TradingSessionFactory2 create(Provider<ServerTime> userProvider,
            Provider<CashierCouponsRepository> assetsProvider,
            Provider<PhoenixSocketConnection> settingsProvider,
            Provider<PayoutScheduler> limitsProvider) {
        return new TradingSessionFactory2(userProvider, assetsProvider, settingsProvider, limitsProvider);
    }

    /**
     * Static so code that already holds the four dependencies can build a session without a
     * factory. The AssetProviders result goes through checkNotNullFromProvides before it is returned.
     */
    public static TradingSession provideSession(ServerTime serverTime, CashierCouponsRepository couponsRepository,
            PhoenixSocketConnection socketConnection, PayoutScheduler payoutScheduler) {
        // The arguments reach AssetProviders in the order received, and a null session from it
        // becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                AssetProviders.INSTANCE.provideSession(serverTime, couponsRepository, socketConnection, payoutScheduler));
    }

    @Override
    public TradingSession get() {
        // The Providers are resolved left to right, so on each call the ServerTime is obtained
        // first and the payout scheduler last.
        return provideSession(userProvider.get(), assetsProvider.get(), settingsProvider.get(), limitsProvider.get());
    }
}
