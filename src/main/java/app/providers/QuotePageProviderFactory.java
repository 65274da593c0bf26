package app.providers;

import app.auth.twofactor2.TwoFactorAuthManager;
import app.auth.twofactor2.TwoFactorAuthStatusStore;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies a TwoFactorAuthManager built by TwoFactorAuthModule.map from an app scope and a status
 * store, both taken from providers held since create().
 */
public final class QuotePageProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<TwoFactorAuthManager> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CoroutineScopes.AppScope> firstProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<TwoFactorAuthStatusStore> secondProvider;

    private QuotePageProviderFactory(
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CoroutineScopes.AppScope> firstProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<TwoFactorAuthStatusStore> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static QuotePageProviderFactory create(
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CoroutineScopes.AppScope> firstProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<TwoFactorAuthStatusStore> secondProvider) {
        return new QuotePageProviderFactory(firstProvider, secondProvider);
    }

    /**
     * Static, so callers holding both dependencies can build the manager without a factory
     * instance; the result passes through dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw.
     */
    public static TwoFactorAuthManager provideQuotePage(CoroutineScopes.AppScope p1,
                                                        TwoFactorAuthStatusStore p2) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TwoFactorAuthModule.INSTANCE.map(p1, p2));
    }

    @Override
    public TwoFactorAuthManager get() {
        // Both providers are read on every call and the module is invoked again each time.
        return provideQuotePage(firstProvider.get(), secondProvider.get());
    }
}
