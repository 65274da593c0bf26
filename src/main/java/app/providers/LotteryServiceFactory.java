/*
 * Supplies a MelraVelStateMapper by pairing a Context with a ChartTypeIconMapper and passing both
 * to TradingChartsModule.provideChartTypeDisplay. get() resolves the two providers on each call
 * and delegates to the static provideLotteryService.
 */
package app.providers;

import android.content.Context;
import chart.selector.MelraVelStateMapper;
import chart.type.ui.ChartTypeIconMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a MelraVelStateMapper. The constructor is private, so instances come only from
 * create().
 */
public final class LotteryServiceFactory implements Factory<MelraVelStateMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ChartTypeIconMapper> sourceProvider;

  private LotteryServiceFactory(Provider<Context> contextProvider, Provider<ChartTypeIconMapper> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MelraVelStateMapper get() {
    // The Context is resolved before the icon mapper. Neither result is kept, so repeated get()
    // calls repeat both lookups.
    return provideLotteryService(contextProvider.get(), sourceProvider.get());
  }

  public static LotteryServiceFactory create(Provider<Context> contextProvider, Provider<ChartTypeIconMapper> sourceProvider) {
    return new LotteryServiceFactory(contextProvider, sourceProvider);
  }

  public static MelraVelStateMapper provideLotteryService(Context context, ChartTypeIconMapper iconMapper) {
    // Throws NullPointerException if provideChartTypeDisplay returns null.
    return Preconditions.checkNotNullFromProvides(TradingChartsModule.INSTANCE.provideChartTypeDisplay(context, iconMapper));
  }
}
