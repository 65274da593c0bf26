/*
 * Stateless Dagger factory: get calls VipPaywallProviders.createRestrictionsProvider with no
 * inputs and rejects null, and create returns one shared factory object.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import restriction.RestrictionSorter;

public final class SingletonProvider2 implements Factory<RestrictionSorter> {
  @Override
  public RestrictionSorter get() {
    return provideValue();
  }

  public static SingletonProvider2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestrictionSorter provideValue() {
    return Preconditions.checkNotNullFromProvides(VipPaywallProviders.INSTANCE.createRestrictionsProvider());
  }

  /**
   * JVM class initialization builds the shared factory lazily, only when create first touches
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final SingletonProvider2 INSTANCE = new SingletonProvider2();
  }
}
