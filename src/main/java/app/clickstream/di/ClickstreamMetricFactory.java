/*
 * Supplies a ClickStreamMetricCache for Dagger by passing an Android Context and a Gson instance
 * to the module's provideClickStreamMetricStorage.
 */
package app.clickstream.di;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClickstreamMetricFactory implements Factory<ClickStreamMetricCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private ClickstreamMetricFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClickStreamMetricCache get() {
    // Both providers are resolved on each call; the factory itself holds no cache instance.
    return provideMetric(contextProvider.get(), gsonProvider.get());
  }

  public static ClickstreamMetricFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ClickstreamMetricFactory(contextProvider, gsonProvider);
  }

  public static ClickStreamMetricCache provideMetric(Context context, Gson gson) {
    // A null cache from the module is turned into a NullPointerException before it is injected.
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricStorage(context, gson));
  }
}
