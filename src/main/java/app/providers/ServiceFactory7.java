/*
 * Dagger factory for TwoFactorManager: each get() resolves a TwoFactorAuthRepository and passes it
 * to the UseCaseFactory singleton's createTwoFactorAuthRepository, whose result provide()
 * null-checks.
 */
package app.providers;

import app.auth2.TwoFactorAuthRepository;
import auth.TwoFactorManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceFactory7 implements Factory<TwoFactorManager> {
    private final Provider<TwoFactorAuthRepository> provider;

    private ServiceFactory7(Provider<TwoFactorAuthRepository> provider) {
        this.provider = provider;
    }

    public static ServiceFactory7 create(Provider<TwoFactorAuthRepository> provider) {
        return new ServiceFactory7(provider);
    }

    /**
     * Callable without a factory instance when the repository is already at hand.
     */
    public static TwoFactorManager provide(TwoFactorAuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createTwoFactorAuthRepository(repository));
    }

    @Override
    public TwoFactorManager get() {
        // The repository is fetched anew on each call.
        return provide(provider.get());
    }
}
