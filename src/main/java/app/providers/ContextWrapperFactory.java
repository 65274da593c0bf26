/*
 * Supplies a SecuritySettingsLauncher from a Context provider and a RemoteConfigReader provider.
 * get() reads both and hands them through provideInstance to
 * TwoFactorAuthModule.INSTANCE.newTwoFactorAuthConfig. The constructor is private, so instances
 * come only from the static create.
 */
package app.providers;

import android.content.Context;
import app.auth2.SecuritySettingsLauncher;
import WellaRo.RemoteConfigReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextWrapperFactory
    implements Factory<SecuritySettingsLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigReader> secondProvider;

  private ContextWrapperFactory(Provider<Context> contextProvider,
                                Provider<RemoteConfigReader> secondProvider) {
    this.contextProvider = contextProvider;
    this.secondProvider = secondProvider;
  }

  public static ContextWrapperFactory create(Provider<Context> contextProvider,
                                             Provider<RemoteConfigReader> secondProvider) {
    return new ContextWrapperFactory(contextProvider, secondProvider);
  }

  /**
   * Proxies {@link TwoFactorAuthModule#newTwoFactorAuthConfig(Context,WebHostProvider)}.
   */
  public static SecuritySettingsLauncher provideInstance(Context context,
                                                           RemoteConfigReader webHostProvider) {
    // The module's result is checked, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(TwoFactorAuthModule.INSTANCE.newTwoFactorAuthConfig(context,
    webHostProvider));
  }

  @Override
  public SecuritySettingsLauncher get() {
    // Both providers are read again on every call, and nothing is stored between calls.
    return provideInstance(
        contextProvider.get(), secondProvider.get());
  }
}
