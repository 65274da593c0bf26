/*
 * Supplies LanterelScreenOrientationConfig to Dagger by combining FeatureFlags, RemoteConfig and a
 * ReviewerModeChecker through AppFactoryModule's provideLanterelScreenOrientationConfig. The three
 * providers are fixed at create(), and on each get() they are resolved fresh before the call is
 * delegated to newInstance.
 */
package app.providers;

import app.lanterel.orientation.LanterelScreenOrientationConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;
import app.reviewmode.ReviewerModeChecker;
import app.flags.FeatureFlags;

public final class SessionFactory2 implements Factory<LanterelScreenOrientationConfig> {
  /**
   * Supplies the FeatureFlags that become the module method's first argument.
   */
  private final Provider<FeatureFlags> tokenProvider;

  private final Provider<RemoteConfig> settingsProvider;

  private final Provider<ReviewerModeChecker> storeProvider;

  private SessionFactory2(Provider<FeatureFlags> tokenProvider,
      Provider<RemoteConfig> settingsProvider,
      Provider<ReviewerModeChecker> storeProvider) {
    this.tokenProvider = tokenProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LanterelScreenOrientationConfig get() {
    // The arguments go flags first, then remote config, then the reviewer checker, which matches
    // the parameter order of newInstance and of the module method.
    return newInstance(tokenProvider.get(), settingsProvider.get(), storeProvider.get());
  }

  public static SessionFactory2 create(Provider<FeatureFlags> tokenProvider,
      Provider<RemoteConfig> settingsProvider,
      Provider<ReviewerModeChecker> storeProvider) {
    return new SessionFactory2(tokenProvider, settingsProvider, storeProvider);
  }

  public static LanterelScreenOrientationConfig newInstance(FeatureFlags token,
      RemoteConfig settings,
      ReviewerModeChecker store) {
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideLanterelScreenOrientationConfig(token, settings, store));
  }
}
