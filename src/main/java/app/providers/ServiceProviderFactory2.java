package app.providers;

import app.contextutil.ManifestUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory2 implements Factory<ManifestUtils> {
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
    return Preconditions.checkNotNullFromProvides(ManifestModule.instance.getManifestUtils());
  }

  @Override
  public ManifestUtils get() {
    return provideService();
  }

  private static final class SingletonHolder {
    static final ServiceProviderFactory2 instance = new ServiceProviderFactory2();
  }
}
