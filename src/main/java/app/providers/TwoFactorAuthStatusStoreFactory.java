package app.providers;

import app.auth.twofactor2.TwoFactorAuthStatusStore;
import app.auth2.TwoFactorAuthRepository;

/**
 * Builds a TwoFactorAuthStatusStore from one repository provider. Instances come only from create
 * because the constructor is private.
 */
public final class TwoFactorAuthStatusStoreFactory
  implements Providers.Factory2<TwoFactorAuthStatusStore>
{
  private final Providers.Provider<TwoFactorAuthRepository> provider;

  private TwoFactorAuthStatusStoreFactory(Providers.Provider<TwoFactorAuthRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static TwoFactorAuthStatusStoreFactory create(Providers.Provider<TwoFactorAuthRepository> repositoryProvider) {
    return new TwoFactorAuthStatusStoreFactory(repositoryProvider);
  }

  public static TwoFactorAuthStatusStore provideInstance(TwoFactorAuthRepository repository) {
    return Providers.Wrappers.checkNotNull(TwoFactorAuthModule.instance.newTwoFactorAuthRepository(repository));
  }

  @Override
  public TwoFactorAuthStatusStore get() {
    // The repository is requested on every call and is not cached here.
    return provideInstance(this.provider.get());
  }
}
