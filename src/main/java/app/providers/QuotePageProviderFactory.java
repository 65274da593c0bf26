/*
 * Builds a TwoFactorAuthManager from a coroutine scope and a TwoFactorAuthStatusStore via
 * TwoFactorAuthModule.newTwoFactorAuthStatusHandler. create() records one provider per input.
 * get() resolves both and defers to the static provideQuotePage.
 */
package app.providers;

import app.auth.twofactor2.TwoFactorAuthManager;
import app.auth.twofactor2.TwoFactorAuthStatusStore;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuotePageProviderFactory implements Factory<TwoFactorAuthManager> {
    /**
     * firstProvider yields the scope and secondProvider the status store. Their types differ, so
     * create() arguments passed in the wrong order do not compile.
     */
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<TwoFactorAuthStatusStore> secondProvider;

    private QuotePageProviderFactory(
            Provider<CoroutineScope> firstProvider,
            Provider<TwoFactorAuthStatusStore> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static QuotePageProviderFactory create(
            Provider<CoroutineScope> firstProvider,
            Provider<TwoFactorAuthStatusStore> secondProvider) {
        return new QuotePageProviderFactory(firstProvider, secondProvider);
    }

    /**
     * Static, so callers holding both dependencies can build the manager without a factory
     * instance; the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static TwoFactorAuthManager provideQuotePage(CoroutineScope p1,
                                                        TwoFactorAuthStatusStore p2) {
        // A null handler from the module raises NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(TwoFactorAuthModule.INSTANCE.newTwoFactorAuthStatusHandler(p1, p2));
    }

    @Override
    public TwoFactorAuthManager get() {
        // The scope is fetched before the store. Both are resolved on every call, and the module
        // method runs each time.
        return provideQuotePage(firstProvider.get(), secondProvider.get());
    }
}
