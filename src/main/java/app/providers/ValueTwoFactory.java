/*
 * Supplies a TokenManager through a Dagger Factory: get fetches a TokenStore from the stored
 * provider and passes it to the static provide, which calls ProvidersModule.provideTokenManager.
 */
package app.providers;

import auth.token2.TokenManager;
import auth.token2.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValueTwoFactory implements Factory<TokenManager> {
    private final Provider<TokenStore> sourceProvider;

    private ValueTwoFactory(Provider<TokenStore> provider) {
        this.sourceProvider = provider;
    }

    public static ValueTwoFactory create(Provider<TokenStore> provider) {
        return new ValueTwoFactory(provider);
    }

    public static TokenManager provide(TokenStore tokenStore) {
        return Preconditions.checkNotNull(
                ProvidersModule.provideTokenManager(tokenStore));
    }

    @Override
    public TokenManager get() {
        // checkNotNull inside provide throws a NullPointerException if the module returns no
        // TokenManager.
        return provide(sourceProvider.get());
    }
}
