/*
 * Dagger factory for InviteFriendRepository: get() resolves ChartPreferences from its provider and
 * passes them to the static provideResult, which delegates to
 * ExpirationsFactory.INSTANCE.createExpirationsChartPrefs.
 */
package app.providers;

import expiration.InviteFriendRepository;
import app.trading.screens.ChartPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProxyResultFactory implements Factory<InviteFriendRepository> {
  private final Provider<ChartPreferences> provider;

  private ProxyResultFactory(Provider<ChartPreferences> provider) {
    this.provider = provider;
  }

  public static ProxyResultFactory create(Provider<ChartPreferences> provider) {
    return new ProxyResultFactory(provider);
  }

  public static InviteFriendRepository provideResult(ChartPreferences chartPrefs) {
    // Because checkNotNull throws on null, a module method that returns null fails here at
    // injection time rather than later at first use.
    return Preconditions.checkNotNull(ExpirationsFactory.INSTANCE.createExpirationsChartPrefs(chartPrefs));
  }

  @Override
  public InviteFriendRepository get() {
    return provideResult(provider.get());
  }
}
