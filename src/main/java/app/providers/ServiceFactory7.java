package app.providers;

import app.auth2.TwoFactorAuthRepository;
import auth.TwoFactorManager;

/**
 * Builds a TwoFactorManager from a TwoFactorAuthRepository via UseCaseFactory.instance. Nothing is
 * cached, so each get() resolves the repository again.
 */
public final class ServiceFactory7 implements Providers.Factory2<TwoFactorManager> {
    private final Providers.Provider<TwoFactorAuthRepository> provider;

    private ServiceFactory7(Providers.Provider<TwoFactorAuthRepository> provider) {
        this.provider = provider;
    }

    public static ServiceFactory7 create(Providers.Provider<TwoFactorAuthRepository> provider) {
        return new ServiceFactory7(provider);
    }

    public static TwoFactorManager provide(TwoFactorAuthRepository repository) {
        return Providers.Wrappers.wrap(UseCaseFactory.instance.createTwoFactorAuthRepository(repository));
    }

    @Override
    public TwoFactorManager get() {
        return provide(provider.get());
    }
}
