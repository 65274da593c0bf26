/*
 * Dagger Factory for HallOfFameEventTracker: get() resolves the UserEventCatcher and
 * StatusViewModel providers and passes them through provide to ClickStreamMetricMapper, which
 * builds the tracker.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.HallOfFameEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.status.StatusViewModel;

public final class PairProvider implements Factory<HallOfFameEventTracker> {
  private final Provider<UserEventCatcher> sourceProvider;

  private final Provider<StatusViewModel> secondProvider;

  private PairProvider(Provider<UserEventCatcher> sourceProvider,
      Provider<StatusViewModel> secondProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
  }

  public static PairProvider create(Provider<UserEventCatcher> sourceProvider,
      Provider<StatusViewModel> secondProvider) {
    return new PairProvider(sourceProvider, secondProvider);
  }

  /**
   * Usable without the factory when both inputs are already at hand; a null from
   * createStatusAnalytics raises NullPointerException.
   */
  public static HallOfFameEventTracker provide(UserEventCatcher analyticsTracker,
      StatusViewModel helpCenterStatusUseCase) {
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createStatusAnalytics(analyticsTracker, helpCenterStatusUseCase));
  }

  @Override
  public HallOfFameEventTracker get() {
    // Both providers are queried on every call and the result is not stored, so each call goes
    // back to the mapper.
    return provide(sourceProvider.get(), secondProvider.get());
  }
}
