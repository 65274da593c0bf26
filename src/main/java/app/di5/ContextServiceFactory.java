/*
 * Builds a MarathonPrizeFormatter for Dagger from a Context, a BalanceFormatter, WebResourceUrls
 * and MarathonAssets. create() only stores their providers. Each get() reads every provider once
 * and passes the values to provideService, which delegates to MarathonUseCaseFactory.INSTANCE. No
 * formatter is cached here.
 */
package app.di5;

import android.content.Context;
import app.core2.ServerTimeProvider;
import app.dashboard2.BalanceFormatter;
import app.marathon.MarathonPrizeFormatter;
import com.mimenex.trading.modules.marathon.MarathonAssets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.core2.WebResourceUrls;

public final class ContextServiceFactory implements Factory<MarathonPrizeFormatter> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the BalanceFormatter, whatever its name suggests.
   */
  private final Provider<BalanceFormatter> sourceProvider;

  /**
   * Supplies the WebResourceUrls.
   */
  private final Provider<WebResourceUrls> configProvider;

  private final Provider<MarathonAssets> marathonProvider;

  private ContextServiceFactory(Provider<Context> contextProvider,
      Provider<BalanceFormatter> sourceProvider,
      Provider<WebResourceUrls> configProvider,
      Provider<MarathonAssets> marathonProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.marathonProvider = marathonProvider;
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<BalanceFormatter> sourceProvider,
      Provider<WebResourceUrls> configProvider,
      Provider<MarathonAssets> marathonProvider) {
    return new ContextServiceFactory(contextProvider, sourceProvider, configProvider, marathonProvider);
  }

  public static MarathonPrizeFormatter provideService(Context context, BalanceFormatter balanceFormatter,
      WebResourceUrls webResourceUrls, MarathonAssets marathonAssets) {
    // If the module method returns null, Preconditions.checkNotNull throws NullPointerException,
    // so a null never reaches an injection point.
    return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonPrizeMapper(context, balanceFormatter, webResourceUrls, marathonAssets));
  }

  @Override
  public MarathonPrizeFormatter get() {
    // Arguments follow provideService's parameter order. All four types differ, so a misordered
    // call would not compile.
    return provideService(contextProvider.get(), sourceProvider.get(), configProvider.get(), marathonProvider.get());
  }
}
