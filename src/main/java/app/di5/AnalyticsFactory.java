package app.di5;

import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.TournamentAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory implements Factory<TournamentAnalytics> {
  private final Provider<AnalyticsTracker2> eventProvider;

  private AnalyticsFactory(Provider<AnalyticsTracker2> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static AnalyticsFactory create(Provider<AnalyticsTracker2> eventProvider) {
    return new AnalyticsFactory(eventProvider);
  }

  public static TournamentAnalytics provideAnalytics(AnalyticsTracker2 tracker) {
    return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonAnalytics(tracker));
  }

  @Override
  public TournamentAnalytics get() {
    // eventProvider supplies the AnalyticsTracker2, not an event. It is queried on every get(), so
    // this factory keeps no TournamentAnalytics of its own.
    return provideAnalytics(eventProvider.get());
  }
}
