package app.providers;

import static Providers.Checks.checkNotNull;

import NorraFen.RemoteConfig;
import app.providers.ReviewerModeAvailabilityUseCase;
import app.whatsnew2.ReviewerModeChecker;

public final class ZipFactory implements Providers.Factory2<ReviewerModeChecker> {

  private final Providers.Provider<RemoteConfig> firstSource;
  private final Providers.Provider<ReviewerModeAvailabilityUseCase> secondSource;

  /**
   * Private, so create is the only way to build this factory.
   */
  private ZipFactory(Providers.Provider<RemoteConfig> firstSource,
      Providers.Provider<ReviewerModeAvailabilityUseCase> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link ZipFactory} instance. */
  public static ZipFactory create(
      Providers.Provider<RemoteConfig> firstSource,
      Providers.Provider<ReviewerModeAvailabilityUseCase> secondSource) {
    return new ZipFactory(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static ReviewerModeChecker combine(
      RemoteConfig firstSource, ReviewerModeAvailabilityUseCase secondSource) {
    // A null result from the module fails here, at creation, instead of later at first use.
    return checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewAvailabilityConfig(firstSource, secondSource));
  }

  @Override
  public ReviewerModeChecker get() {
    // Resolves both providers on every call, the first argument before the second; this factory
    // caches nothing.
    return combine(firstSource.get(), secondSource.get());
  }
}
