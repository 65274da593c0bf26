/*
 * Constructs a new CashierCouponsRepository from a ZendeskComponentConfig on every get call; the
 * repository is the type that ConnectionManager takes as its second input.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.di7.ZendeskComponentConfig;

public final class DrtChartProvider implements Factory<CashierCouponsRepository> {
  private final Provider<ZendeskComponentConfig> presenterProvider;

  private DrtChartProvider(Provider<ZendeskComponentConfig> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static DrtChartProvider create(Provider<ZendeskComponentConfig> presenterProvider) {
    return new DrtChartProvider(presenterProvider);
  }

  /**
   * Static, so the repository can be built from an already resolved config without a factory
   * instance.
   */
  public static CashierCouponsRepository provideDrtChart(ZendeskComponentConfig presenter) {
    return new CashierCouponsRepository(presenter);
  }

  @Override public CashierCouponsRepository get() {
    return provideDrtChart(presenterProvider.get());
  }
}
