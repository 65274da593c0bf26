/*
 * Supplies a CouponRepository built by FeatureFactory.INSTANCE.createExploredCouponsRepository
 * from ExploredCouponsPreferences. get resolves the preferences provider on each call and
 * delegates to the static provide, which throws through Preconditions.checkNotNull if the factory
 * returns null.
 */
package app.providers;

import app.coupons.CouponRepository;
import app.coupons.ExploredCouponsPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleInputFactory2 implements Factory<CouponRepository> {
  private final Provider<ExploredCouponsPreferences> provider;

  private SingleInputFactory2(Provider<ExploredCouponsPreferences> provider) {
    this.provider = provider;
  }

  public static SingleInputFactory2 create(
          Provider<ExploredCouponsPreferences> provider) {
    return new SingleInputFactory2(provider);
  }

  public static CouponRepository provide(ExploredCouponsPreferences preferences) {
    return Preconditions.checkNotNull(
            FeatureFactory.INSTANCE.createExploredCouponsRepository(preferences));
  }

  @Override
  public CouponRepository get() {
    // The preferences are fetched when get runs, not when create runs.
    return provide(provider.get());
  }
}
