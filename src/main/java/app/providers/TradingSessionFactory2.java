package app.providers;

import app.providers.ServerTime;
import com.mimenex.trading.modules.trading.assets.data.CashierCouponsRepository;
import payout.PayoutScheduler;
import socket.PhoenixSocketConnection;
import trading.TradingSession;

/**
 * Builds a TradingSession through AssetProviders. It holds one source per dependency and reads all
 * four again on every get().
 */
public final class TradingSessionFactory2 implements dO3sh1eCQPa.z9Dv4niie8ki<TradingSession> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ServerTime> userProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CashierCouponsRepository> assetsProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> settingsProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PayoutScheduler> limitsProvider;

    private TradingSessionFactory2(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ServerTime> userProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CashierCouponsRepository> assetsProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> settingsProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PayoutScheduler> limitsProvider) {
        this.userProvider = userProvider;
        this.assetsProvider = assetsProvider;
        this.settingsProvider = settingsProvider;
        this.limitsProvider = limitsProvider;
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static TradingSessionFactory2 create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ServerTime> userProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CashierCouponsRepository> assetsProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> settingsProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PayoutScheduler> limitsProvider) {
        return new TradingSessionFactory2(userProvider, assetsProvider, settingsProvider, limitsProvider);
    }

    /**
     * Static so code that already holds the four dependencies can build a session without a
     * factory. The AssetProviders result goes through evWq7ToOEBINw before it is returned.
     */
    public static TradingSession provideSession(ServerTime serverTime, CashierCouponsRepository couponsRepository,
            PhoenixSocketConnection socketConnection, PayoutScheduler payoutScheduler) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                AssetProviders.INSTANCE.provideSession(serverTime, couponsRepository, socketConnection, payoutScheduler));
    }

    @Override
    public TradingSession get() {
        // Field names don't match their types: userProvider yields the ServerTime and
        // assetsProvider the coupons repository. Arguments are positional, so this order must
        // follow provideSession's parameters.
        return provideSession(userProvider.get(), assetsProvider.get(), settingsProvider.get(), limitsProvider.get());
    }
}
