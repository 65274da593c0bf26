package app.providers;

import com.google.gson.Gson;
import app.reviewmode.ReviewerMode;
import app.misarex.restriction.TradingTools;

/**
 * Supplies FttRestriction from ConfigFactories, using Gson, RemoteConfig and a
 * ReviewerModeChecker.
 */
public final class ServiceFactory2 implements ProviderUtils.Factory2<TradingTools.FttRestriction> {
  private final ProviderUtils.Provider<Gson> gsonProvider;

  private final ProviderUtils.Provider<RemoteConfig> configProvider;

  /**
   * Holds the ReviewerModeChecker provider, which is the third argument to createConfig.
   */
  private final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> settingsProvider;

  private ServiceFactory2(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfig> configProvider,
      ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceFactory2 create(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfig> configProvider,
      ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> settingsProvider) {
    return new ServiceFactory2(gsonProvider, configProvider, settingsProvider);
  }

  public static TradingTools.FttRestriction provideService(Gson gson, RemoteConfig remoteConfig, ReviewerMode.ReviewerModeChecker reviewerModeChecker) {
    return ProviderUtils.Preconditions.checkNotNull(ConfigFactories.INSTANCE.createConfig(gson, remoteConfig, reviewerModeChecker));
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
