/*
 * Supplies a UserStatusProvider to Dagger. get() pulls a StatusViewModel from its provider and
 * passes it to provideAnalytics, which delegates to ClickStreamMetricMapper and rejects a null
 * result.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserStatusProvider;

import app.status.StatusViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsProvider implements Factory<UserStatusProvider> {
  private final Provider<StatusViewModel> statusViewModel;

  private AnalyticsProvider(Provider<StatusViewModel> statusViewModel) {
    this.statusViewModel = statusViewModel;
  }

  public static AnalyticsProvider create(Provider<StatusViewModel> statusViewModel) {
    return new AnalyticsProvider(statusViewModel);
  }

  public static UserStatusProvider provideAnalytics(StatusViewModel statusViewModel) {
    // checkNotNull throws NullPointerException if the mapper returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createSessionStatusTracker(statusViewModel));
  }

  @Override
  public UserStatusProvider get() {
    return provideAnalytics(statusViewModel.get());
  }
}
