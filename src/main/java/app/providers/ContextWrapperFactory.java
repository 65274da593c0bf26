package app.providers;

import android.content.Context;
import app.auth2.SecuritySettings;
import app.providers.WebHostProvider;

/**
 * Factory2 for SecuritySettings, built from a Context and a WebHostProvider. Both are taken from
 * their providers only inside get().
 */
public final class ContextWrapperFactory
    implements Providers.Factory2<SecuritySettings> {
  private final Providers.Provider<Context> contextProvider;

  private final Providers.Provider<WebHostProvider> secondProvider;

  private ContextWrapperFactory(Providers.Provider<Context> contextProvider,
                                Providers.Provider<WebHostProvider> secondProvider) {
    this.contextProvider = contextProvider;
    this.secondProvider = secondProvider;
  }

  public static ContextWrapperFactory create(Providers.Provider<Context> contextProvider,
                                             Providers.Provider<WebHostProvider> secondProvider) {
    return new ContextWrapperFactory(contextProvider, secondProvider);
  }

  /**
   * Proxies {@link TwoFactorAuthModule#newTwoFactorAuthConfig(Context,WebHostProvider)}.
   */
  public static SecuritySettings provideInstance(Context context,
                                                           WebHostProvider webHostProvider) {
    // TwoFactorAuthModule.instance builds the settings. Nothing is cached here, so each get()
    // calls it again.
    return Providers.Wrappers.checkNotNull(TwoFactorAuthModule.instance.newTwoFactorAuthConfig(context,
    webHostProvider));
  }

  @Override
  public SecuritySettings get() {
    return provideInstance(
        contextProvider.get(), secondProvider.get());
  }
}
