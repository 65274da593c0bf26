/*
 * Supplies an FttRestriction built by ConfigFactories.ConfigFactory.createReviewerModeRepository
 * from Gson, RemoteConfig and a ReviewerModeChecker. The factory keeps one provider for each input
 * and resolves all three on every get before calling the static provideService. Callers may also
 * use provideService directly with ready values.
 */
package app.providers;

import com.google.gson.Gson;
import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.misarex.restriction.FttRestriction;
import app.reviewmode.ReviewerModeChecker;

public final class ServiceFactory2 implements Factory<FttRestriction> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> configProvider;

  private final Provider<ReviewerModeChecker> settingsProvider;

  private ServiceFactory2(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> configProvider,
      Provider<ReviewerModeChecker> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceFactory2 create(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> configProvider,
      Provider<ReviewerModeChecker> settingsProvider) {
    return new ServiceFactory2(gsonProvider, configProvider, settingsProvider);
  }

  public static FttRestriction provideService(Gson gson, RemoteConfig remoteConfig, ReviewerModeChecker reviewerModeChecker) {
    return Preconditions.checkNotNull(ConfigFactories.ConfigFactory.createReviewerModeRepository(gson, remoteConfig, reviewerModeChecker));
  }

  @Override
  public FttRestriction get() {
    // Providers are resolved left to right (Gson, then RemoteConfig, then ReviewerModeChecker),
    // matching provideService's parameter order. Nothing is cached between calls.
    return provideService(gsonProvider.get(), configProvider.get(), settingsProvider.get());
  }
}
