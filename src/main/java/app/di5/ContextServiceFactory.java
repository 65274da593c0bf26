package app.di5;

import android.content.Context;
import app.core2.TimeModels;
import app.dashboard2.BalanceFormatter;
import app.marathon.MarathonPrizeFormatter;
import com.mimenex.trading.modules.marathon.MarathonAssets;

/**
 * Supplies MarathonPrizeFormatter from a Context, BalanceFormatter, WebResourceUrls and
 * MarathonAssets. SessionFactory takes this same type as its fourth input.
 */
public final class ContextServiceFactory implements ProviderUtils.Factory2<MarathonPrizeFormatter> {
  private final ProviderUtils.Provider<Context> contextProvider;

  private final ProviderUtils.Provider<BalanceFormatter> sourceProvider;

  private final ProviderUtils.Provider<TimeModels.WebResourceUrls> configProvider;

  private final ProviderUtils.Provider<MarathonAssets> marathonProvider;

  private ContextServiceFactory(ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<BalanceFormatter> sourceProvider,
      ProviderUtils.Provider<TimeModels.WebResourceUrls> configProvider,
      ProviderUtils.Provider<MarathonAssets> marathonProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.marathonProvider = marathonProvider;
  }

  public static ContextServiceFactory create(ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<BalanceFormatter> sourceProvider,
      ProviderUtils.Provider<TimeModels.WebResourceUrls> configProvider,
      ProviderUtils.Provider<MarathonAssets> marathonProvider) {
    return new ContextServiceFactory(contextProvider, sourceProvider, configProvider, marathonProvider);
  }

  public static MarathonPrizeFormatter provideService(Context context, BalanceFormatter balanceFormatter,
      TimeModels.WebResourceUrls webResourceUrls, MarathonAssets marathonAssets) {
    return ProviderUtils.Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonPrizeMapper(context, balanceFormatter, webResourceUrls, marathonAssets));
  }

  @Override
  public MarathonPrizeFormatter get() {
    // Arguments go by position, not field name: sourceProvider yields the BalanceFormatter and
    // configProvider the WebResourceUrls. Each get() queries all four providers again, and nothing
    // is cached here.
    return provideService(contextProvider.get(), sourceProvider.get(), configProvider.get(), marathonProvider.get());
  }
}
