/*
 * Supplies a ClickStreamGate to Dagger by reading a DeviceInfo and a RemoteConfig from two
 * providers and passing them to the metric module's provideAvailabilityConfig. Instances come only
 * from create, and each get call asks both providers again, so nothing is cached here.
 */
package app.clickstream.di;

import NorraFen.RemoteConfig;
import app.browser.tabs.DeviceInfo;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClickstreamDispatchFactory implements Factory<ClickStreamGate> {
  private final Provider<DeviceInfo> eventSourceProvider;

  private final Provider<RemoteConfig> payloadProvider;

  private ClickstreamDispatchFactory(Provider<DeviceInfo> eventSourceProvider,
      Provider<RemoteConfig> payloadProvider) {
    this.eventSourceProvider = eventSourceProvider;
    this.payloadProvider = payloadProvider;
  }

  @Override
  public ClickStreamGate get() {
    return provideClickStreamGate(eventSourceProvider.get(), payloadProvider.get());
  }

  public static ClickstreamDispatchFactory create(
      Provider<DeviceInfo> eventSourceProvider,
      Provider<RemoteConfig> payloadProvider) {
    return new ClickstreamDispatchFactory(eventSourceProvider, payloadProvider);
  }

  public static ClickStreamGate provideClickStreamGate(DeviceInfo source,
      RemoteConfig payload) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a gate
    // handed out from here is never null.
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideAvailabilityConfig(source, payload));
  }
}
