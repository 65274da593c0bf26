/*
 * Supplies a TwoFactorAuthStatusStore built from a TwoFactorAuthRepository: each get() takes the
 * repository from the single provider, and provideInstance passes it to
 * TwoFactorAuthModule.INSTANCE.newTwoFactorAuthRepository and returns the result.
 */
package app.providers;

import app.auth.twofactor2.TwoFactorAuthStatusStore;
import app.auth2.TwoFactorAuthRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TwoFactorAuthStatusStoreFactory
  implements Factory<TwoFactorAuthStatusStore>
{
  private final Provider<TwoFactorAuthRepository> provider;

  private TwoFactorAuthStatusStoreFactory(Provider<TwoFactorAuthRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static TwoFactorAuthStatusStoreFactory create(Provider<TwoFactorAuthRepository> repositoryProvider) {
    return new TwoFactorAuthStatusStoreFactory(repositoryProvider);
  }

  public static TwoFactorAuthStatusStore provideInstance(TwoFactorAuthRepository repository) {
    // The module method's result is checked, so a null store surfaces as a NullPointerException
    // when the dependency is provided, not later on first use.
    return Preconditions.checkNotNull(TwoFactorAuthModule.INSTANCE.newTwoFactorAuthRepository(repository));
  }

  @Override
  public TwoFactorAuthStatusStore get() {
    return provideInstance(this.provider.get());
  }
}
