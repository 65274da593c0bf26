/*
 * Maps AuthPreferences onto a TokenStore through ProvidersModule.provideTokenStore. Each get()
 * resolves the preferences provider and passes the value to the static provideMapped, which
 * rejects a null store.
 */
package app.providers;

import auth.token2.TokenStore;
import app.auth.popup.AuthPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MappedProviderFactory implements Factory<TokenStore> {
    private final Provider<AuthPreferences> delegate;

    private MappedProviderFactory(Provider<AuthPreferences> delegate) {
        this.delegate = delegate;
    }

    public static MappedProviderFactory create(
            Provider<AuthPreferences> delegate) {
        return new MappedProviderFactory(delegate);
    }

    /**
     * Can be called directly when an AuthPreferences is already at hand, which bypasses the
     * provider.
     */
    public static TokenStore provideMapped(AuthPreferences delegate) {
        return Preconditions.checkNotNull(ProvidersModule.provideTokenStore(delegate));
    }

    @Override
    public TokenStore get() {
        return provideMapped(delegate.get());
    }
}
