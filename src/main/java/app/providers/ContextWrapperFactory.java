package app.providers;

import android.content.Context;
import app.auth2.SecuritySettings;
import app.providers.WebHostProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory2 for SecuritySettings, built from a Context and a WebHostProvider. Both are taken from
 * their providers only inside get().
 */
public final class ContextWrapperFactory
    implements Factory<SecuritySettings> {
  private final Provider<Context> contextProvider;

  private final Provider<WebHostProvider> secondProvider;

  private ContextWrapperFactory(Provider<Context> contextProvider,
                                Provider<WebHostProvider> secondProvider) {
    this.contextProvider = contextProvider;
    this.secondProvider = secondProvider;
  }

  public static ContextWrapperFactory create(Provider<Context> contextProvider,
                                             Provider<WebHostProvider> secondProvider) {
    return new ContextWrapperFactory(contextProvider, secondProvider);
  }

  /**
   * Proxies {@link TwoFactorAuthModule#newTwoFactorAuthConfig(Context,WebHostProvider)}.
   */
  public static SecuritySettings provideInstance(Context context,
                                                           WebHostProvider webHostProvider) {
    // TwoFactorAuthModule.instance builds the settings. Nothing is cached here, so each get()
    // calls it again.
    return Preconditions.checkNotNull(TwoFactorAuthModule.INSTANCE.newTwoFactorAuthConfig(context,
    webHostProvider));
  }

  @Override
  public SecuritySettings get() {
    return provideInstance(
        contextProvider.get(), secondProvider.get());
  }
}
