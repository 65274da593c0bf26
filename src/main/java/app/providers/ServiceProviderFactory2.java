/*
 * Supplies the AppSource returned by ClickStreamMetricMapper.getManifestUtils. Needing no inputs,
 * the factory is shared through a lazily initialised holder, and each get() calls that getter
 * again, rejecting a null result with an exception.
 */
package app.providers;

import app.contextutil.AppSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory2 implements Factory<AppSource> {
  public ServiceProviderFactory2() {
  }

  public static ServiceProviderFactory2 create() {
    return ServiceProviderFactory2.SingletonHolder.instance;
  }

  public static AppSource provideService() {
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricMapper.INSTANCE.getManifestUtils());
  }

  @Override
  public AppSource get() {
    return provideService();
  }

  private static final class SingletonHolder {
    static final ServiceProviderFactory2 instance = new ServiceProviderFactory2();
  }
}
