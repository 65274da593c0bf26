package app.di5;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.TournamentAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory implements Factory<TournamentAnalytics> {
  private final Provider<UserEventCatcher> eventProvider;

  private AnalyticsFactory(Provider<UserEventCatcher> eventProvider) {
    this.eventProvider = eventProvider;
  }

  public static AnalyticsFactory create(Provider<UserEventCatcher> eventProvider) {
    return new AnalyticsFactory(eventProvider);
  }

  public static TournamentAnalytics provideAnalytics(UserEventCatcher tracker) {
    return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonAnalytics(tracker));
  }

  @Override
  public TournamentAnalytics get() {
    // eventProvider supplies the UserEventCatcher, not an event. It is queried on every get(), so
    // this factory keeps no TournamentAnalytics of its own.
    return provideAnalytics(eventProvider.get());
  }
}
