/*
 * Dagger factory for LotteryWebLauncher, which LotteryModule.provideLotteryWebHost builds from a
 * RemoteConfigReader, a RemoteConfig and a CustomTabsLauncher. The constructor is private, so
 * create is the only way to make the factory. Each get() fetches all three dependencies anew and
 * passes them through provide, which throws if the module returns null.
 */
package app.lottery.di;

import app.browser.tabs.CustomTabsLauncher;
import NorraFen.RemoteConfig;
import WellaRo.RemoteConfigReader;
import com.mimenex.trading.modules.lottery.LotteryWebLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryProvider implements Factory<LotteryWebLauncher> {
  /**
   * The field names don't match their types: drawProvider yields the RemoteConfigReader,
   * ticketProvider the RemoteConfig and settingsProvider the CustomTabsLauncher.
   */
  private final Provider<RemoteConfigReader> drawProvider;

  private final Provider<RemoteConfig> ticketProvider;

  private final Provider<CustomTabsLauncher> settingsProvider;

  private LotteryProvider(Provider<RemoteConfigReader> drawProvider,
      Provider<RemoteConfig> ticketProvider, Provider<CustomTabsLauncher> settingsProvider) {
    this.drawProvider = drawProvider;
    this.ticketProvider = ticketProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LotteryWebLauncher get() {
    return provide(drawProvider.get(), ticketProvider.get(), settingsProvider.get());
  }

  public static LotteryProvider create(Provider<RemoteConfigReader> drawProvider,
      Provider<RemoteConfig> ticketProvider, Provider<CustomTabsLauncher> settingsProvider) {
    return new LotteryProvider(drawProvider, ticketProvider, settingsProvider);
  }

  public static LotteryWebLauncher provide(RemoteConfigReader drawProvider,
      RemoteConfig ticketProvider, CustomTabsLauncher settingsProvider) {
    return Preconditions.checkNotNullFromProvides(LotteryModule.INSTANCE.provideLotteryWebHost(drawProvider, ticketProvider, settingsProvider));
  }
}
