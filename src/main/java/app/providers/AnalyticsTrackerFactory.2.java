/*
 * Supplies an EventTracker by handing a PreferencesAnalyticsTracker to
 * ProvidersModule.provideEventTracker. get() pulls the tracker from the stored provider on every
 * call. A null result from the module method fails with an exception instead of entering the
 * graph.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.EventTracker;
import com.mimenex.trading.common.analitycs.PreferencesAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsTrackerFactory implements Factory<EventTracker> {
  private final Provider<PreferencesAnalyticsTracker> providerProvider;

  private AnalyticsTrackerFactory(Provider<PreferencesAnalyticsTracker> providerProvider) {this.providerProvider = providerProvider;}

  public static AnalyticsTrackerFactory create(Provider<PreferencesAnalyticsTracker> providerProvider) {return new AnalyticsTrackerFactory(providerProvider);}

  public static EventTracker provideAnalyticsTracker(PreferencesAnalyticsTracker provider) {return Preconditions.checkNotNullFromProvides(ProvidersModule.provideEventTracker(provider));}

  @Override
  public EventTracker get() {return provideAnalyticsTracker(providerProvider.get());}
}
