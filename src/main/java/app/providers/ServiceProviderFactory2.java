package app.providers;

import app.contextutil.ManifestUtils;
import injection.Factory2;
import injection.NullChecks;

public final class ServiceProviderFactory2 implements Factory2<ManifestUtils> {
  public ServiceProviderFactory2() {
  }

  /**
   * Uses the same holder pattern: one shared instance, created on the first call. The public
   * constructor can still create others, and they behave the same.
   */
  public static ServiceProviderFactory2 create() {
    return ServiceProviderFactory2.SingletonHolder.instance;
  }

  public static ManifestUtils provideService() {
    return NullChecks.requireProvided(ManifestModule.instance.getManifestUtils());
  }

  @Override
  public ManifestUtils get() {
    return provideService();
  }

  private static final class SingletonHolder {
    static final ServiceProviderFactory2 instance = new ServiceProviderFactory2();
  }
}
