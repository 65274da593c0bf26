package app.providers;

import com.google.gson.Gson;
import app.reviewmode.ReviewerMode;
import app.misarex.restriction.TradingTools;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FttRestriction from ConfigFactories, using Gson, RemoteConfig and a
 * ReviewerModeChecker.
 */
public final class ServiceFactory2 implements Factory<TradingTools.FttRestriction> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> configProvider;

  /**
   * Holds the ReviewerModeChecker provider, which is the third argument to createConfig.
   */
  private final Provider<ReviewerMode.ReviewerModeChecker> settingsProvider;

  private ServiceFactory2(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> configProvider,
      Provider<ReviewerMode.ReviewerModeChecker> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceFactory2 create(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> configProvider,
      Provider<ReviewerMode.ReviewerModeChecker> settingsProvider) {
    return new ServiceFactory2(gsonProvider, configProvider, settingsProvider);
  }

  public static TradingTools.FttRestriction provideService(Gson gson, RemoteConfig remoteConfig, ReviewerMode.ReviewerModeChecker reviewerModeChecker) {
    return Preconditions.checkNotNull(ConfigFactories.INSTANCE.createConfig(gson, remoteConfig, reviewerModeChecker));
  }

  /**
   * Reads all three providers again on each call and asks the module anew; this factory caches
   * nothing.
   */
  @Override
  public TradingTools.FttRestriction get() {
    return provideService(gsonProvider.get(), configProvider.get(), settingsProvider.get());
  }
}
