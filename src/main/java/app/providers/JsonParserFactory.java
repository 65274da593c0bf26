/*
 * Produces an app.payments2.PaymentsFeatureRestriction from a Gson, a RemoteConfig and a
 * ReviewerModeChecker by calling ConfigFactories.ConfigFactory.createRemoteConfigRepository. The
 * create method stores the three providers, and get() resolves them on each call. The static
 * provide does the build, so callers can also use it with ready values.
 */
package app.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;
import app.reviewmode.ReviewerModeChecker;

public final class JsonParserFactory implements Factory<app.payments2.PaymentsFeatureRestriction> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> clientProvider;

  private final Provider<ReviewerModeChecker> configProvider;

  private JsonParserFactory(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> clientProvider,
      Provider<ReviewerModeChecker> configProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static JsonParserFactory create(
      Provider<Gson> gsonProvider,
      Provider<RemoteConfig> clientProvider,
      Provider<ReviewerModeChecker> configProvider) {
    return new JsonParserFactory(gsonProvider, clientProvider, configProvider);
  }

  public static app.payments2.PaymentsFeatureRestriction provide(Gson gson,
      RemoteConfig remoteConfigLoader,
      ReviewerModeChecker reviewerModeAvailabilityUseCase) {
    // checkNotNull throws NullPointerException when the factory method returns null, so the
    // declared result is never null.
    return Preconditions.checkNotNull(ConfigFactories.ConfigFactory.createRemoteConfigRepository(gson, remoteConfigLoader, reviewerModeAvailabilityUseCase));
  }

  @Override
  public app.payments2.PaymentsFeatureRestriction get() {
    // Argument order matters: gsonProvider feeds gson, clientProvider feeds remoteConfigLoader and
    // configProvider feeds reviewerModeAvailabilityUseCase.
    return provide(gsonProvider.get(), clientProvider.get(), configProvider.get());
  }
}
