/*
 * Supplies a ReviewerModeChecker from the app.whatsnew2 package, built from a RemoteConfig and the
 * ReviewerModeChecker in app.reviewmode via WhatsNewFactory.createWhatsNewAvailabilityConfig. get
 * resolves both providers per call and delegates to combine, which rejects a null result.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import NorraFen.RemoteConfig;
import app.whatsnew2.ReviewerModeChecker;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ZipFactory implements Factory<ReviewerModeChecker> {

  private final Provider<RemoteConfig> firstSource;
  /**
   * Fully qualified because the simple name ReviewerModeChecker already refers to the imported
   * app.whatsnew2 type that this factory produces.
   */
  private final Provider<app.reviewmode.ReviewerModeChecker> secondSource;

  private ZipFactory(Provider<RemoteConfig> firstSource,
      Provider<app.reviewmode.ReviewerModeChecker> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link ZipFactory} instance. */
  public static ZipFactory create(
      Provider<RemoteConfig> firstSource,
      Provider<app.reviewmode.ReviewerModeChecker> secondSource) {
    return new ZipFactory(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static ReviewerModeChecker combine(
      RemoteConfig firstSource, app.reviewmode.ReviewerModeChecker secondSource) {
    return checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewAvailabilityConfig(firstSource, secondSource));
  }

  @Override
  public ReviewerModeChecker get() {
    return combine(firstSource.get(), secondSource.get());
  }
}
