/*
 * Builds a WhatsNewItemMapper for dagger from a DateFormatter, an EndpointProvider and an
 * ImageLoader through WhatsNewFactory.INSTANCE.createWhatsNewMapper. The create method only stores
 * the three providers, and get() resolves them and hands the values to the static provide. Callers
 * that already hold the three objects can call provide directly.
 */
package app.providers;

import app.api2.EndpointProvider;
import app.datetime.DateFormatter;
import app.whatsnew2.WhatsNewItemMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.asset.ImageLoader;

public final class ChartDataFactory implements Factory<WhatsNewItemMapper> {
  /**
   * Supplies the DateFormatter, which is the first argument to provide; timeframeProvider supplies
   * the EndpointProvider and instrumentProvider the ImageLoader.
   */
  private final Provider<DateFormatter> chartProvider;

  private final Provider<EndpointProvider> timeframeProvider;

  private final Provider<ImageLoader> instrumentProvider;

  private ChartDataFactory(Provider<DateFormatter> chartProvider,
      Provider<EndpointProvider> timeframeProvider,
      Provider<ImageLoader> instrumentProvider) {
    this.chartProvider = chartProvider;
    this.timeframeProvider = timeframeProvider;
    this.instrumentProvider = instrumentProvider;
  }

  public static ChartDataFactory create(
      Provider<DateFormatter> chartProvider,
      Provider<EndpointProvider> timeframeProvider,
      Provider<ImageLoader> instrumentProvider) {
    return new ChartDataFactory(chartProvider, timeframeProvider, instrumentProvider);
  }

  public static WhatsNewItemMapper provide(DateFormatter dateFormatter,
      EndpointProvider endpointProvider, ImageLoader imageLoader) {
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewMapper(dateFormatter, endpointProvider, imageLoader));
  }

  @Override
  public WhatsNewItemMapper get() {
    // The providers are read on every call in argument order, and this class caches nothing.
    return provide(chartProvider.get(), timeframeProvider.get(), instrumentProvider.get());
  }
}
