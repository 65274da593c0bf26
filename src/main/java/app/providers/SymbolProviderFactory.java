/*
 * Builds an InviteFriendRepository from ApiServices via InviteFriendModule. The static
 * provideSymbol lets callers that already hold ApiServices skip the factory instance.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

/**
 * Supplies an InviteFriendRepository from InviteFriendModule.provideInviteFriendLoader, using the
 * ApiServices taken from the held provider.
 */
public final class SymbolProviderFactory implements Factory<invitefriend2.InviteFriendRepository> {
    /**
     * Read only inside get(), once per call.
     */
    private final Provider<ApiServices> provider;

    private SymbolProviderFactory(Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static SymbolProviderFactory create(Provider<ApiServices> provider) {
        return new SymbolProviderFactory(provider);
    }

    public static invitefriend2.InviteFriendRepository provideSymbol(ApiServices p1) {
        // A null repository from provideInviteFriendLoader raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideInviteFriendLoader(p1));
    }

    @Override
    public invitefriend2.InviteFriendRepository get() {
        // No caching: each call fetches ApiServices and runs the module method again.
        return provideSymbol(provider.get());
    }
}
