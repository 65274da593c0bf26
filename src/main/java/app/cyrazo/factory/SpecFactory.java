/*
 * An instance wraps one RemoteConfig provider, and get reads it and hands the value to the static
 * provideCyraZoRemoteConfig. Callers already holding a RemoteConfig can use that static method
 * directly.
 */
package app.cyrazo.factory;

import com.mimenex.trading.modules.cyraZo.CyraZoRemoteConfig;

import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the RemoteConfig from its provider into an CyraZoRemoteConfig via
 * createCyraZoAvailabilityConfig; nothing is cached.
 */
public final class SpecFactory implements Factory<CyraZoRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Private, so instances come only from create.
   */
  private SpecFactory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static SpecFactory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new SpecFactory(remoteConfigProvider);
  }

  public static CyraZoRemoteConfig provideCyraZoRemoteConfig(
      RemoteConfig remoteConfig) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoAvailabilityConfig(remoteConfig));
  }

  @Override
  public CyraZoRemoteConfig get() {
    return provideCyraZoRemoteConfig(remoteConfigProvider.get());
  }
}
