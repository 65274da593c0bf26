package app.providers;

import auth.token2.TokenManager;
import auth.token2.TokenStore;

/**
 * Supplies a TokenManager over a TokenStore. Each get() reads the store provider and asks the
 * module again, and this class keeps no instance.
 */
public final class ValueTwoFactory implements ProviderUtils.Factory2<TokenManager> {
    private final ProviderUtils.Provider<TokenStore> sourceProvider;

    private ValueTwoFactory(ProviderUtils.Provider<TokenStore> provider) {
        this.sourceProvider = provider;
    }

    public static ValueTwoFactory create(ProviderUtils.Provider<TokenStore> provider) {
        return new ValueTwoFactory(provider);
    }

    public static TokenManager provide(TokenStore tokenStore) {
        return ProviderUtils.Preconditions.checkNotNull(
                ProvidersModule.provideTokenManager(tokenStore));
    }

    @Override
    public TokenManager get() {
        return provide(sourceProvider.get());
    }
}
