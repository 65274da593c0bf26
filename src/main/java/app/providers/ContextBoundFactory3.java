package app.providers;

import android.content.Context;
import app.network4.ConnectionManager;
import app.profile.AppRestarter;

/**
 * Builds an AppRestarter from a Context and a ConnectionManager, reading both sources again on
 * every get().
 */
public final class ContextBoundFactory3 implements dO3sh1eCQPa.z9Dv4niie8ki<AppRestarter> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Context> contextProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ConnectionManager> paramsProvider;

    private ContextBoundFactory3(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Context> contextProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ConnectionManager> paramsProvider) {
        this.contextProvider = contextProvider;
        this.paramsProvider = paramsProvider;
    }

    public static ContextBoundFactory3 create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Context> contextProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ConnectionManager> paramsProvider) {
        return new ContextBoundFactory3(contextProvider, paramsProvider);
    }

    /**
     * Delegates to ProvidersModule.provideAccountStore. Its result goes through evWq7ToOEBINw
     * before it is returned.
     */
    public static AppRestarter provideContextBound(Context context, ConnectionManager connectionManager) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                ProvidersModule.provideAccountStore(context, connectionManager));
    }

    @Override
    public AppRestarter get() {
        // paramsProvider supplies the ConnectionManager, so it must stay second.
        return provideContextBound(contextProvider.get(), paramsProvider.get());
    }
}
