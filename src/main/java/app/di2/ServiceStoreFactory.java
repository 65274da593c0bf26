/*
 * Adapts the module's createStore method into a Dagger factory for CashierCouponsRepository. The
 * get method pulls settings, an AssetTabsUseCase and a Context from their providers and passes
 * them, in that order, to the static provide method, which can also be called directly with plain
 * values.
 */
package app.di2;

import android.content.Context;

import app.conversation.AnalyticsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import storage.AssetTabsUseCase;
import storage.CashierCouponsRepository;

public final class ServiceStoreFactory implements Factory<CashierCouponsRepository> {
  private final AnalyticsStorage module;

  private final Provider<AnalyticsSettings> tobProvider;

  private final Provider<AssetTabsUseCase> factoryProvider;

  private final Provider<Context> contextProvider;

  private ServiceStoreFactory(AnalyticsStorage module,
      Provider<AnalyticsSettings> tobProvider,
      Provider<AssetTabsUseCase> factoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.tobProvider = tobProvider;
    this.factoryProvider = factoryProvider;
    this.contextProvider = contextProvider;
  }

  public static ServiceStoreFactory create(AnalyticsStorage module,
      Provider<AnalyticsSettings> tobProvider,
      Provider<AssetTabsUseCase> factoryProvider,
      Provider<Context> contextProvider) {
    return new ServiceStoreFactory(module, tobProvider, factoryProvider, contextProvider);
  }

  public static CashierCouponsRepository provideStore(AnalyticsStorage module, AnalyticsSettings settings,
      AssetTabsUseCase useCase, Context context) {
    // A null result from createStore throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createStore(settings, useCase, context));
  }

  @Override
  public CashierCouponsRepository get() {
    // tobProvider supplies the settings; each call resolves all three providers again, so whether
    // they return shared instances depends on their own wrapping.
    return provideStore(module, tobProvider.get(), factoryProvider.get(), contextProvider.get());
  }
}
