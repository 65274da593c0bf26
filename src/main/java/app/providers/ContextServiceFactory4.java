package app.providers;

import android.content.Context;
import app.di.Factory2;
import app.di.Preconditions;
import app.di.Provider;
import app.money.AppsFlyer;

/**
 * Holds only the Context provider. Each get() reads a fresh Context and calls the module again,
 * and nothing is cached here.
 */
public final class ContextServiceFactory4 implements Factory2<AppsFlyer.AliasProvider> {
  private final Provider<Context> contextProvider;

  private ContextServiceFactory4(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory4 create(Provider<Context> contextProvider) {
    return new ContextServiceFactory4(contextProvider);
  }

  public static AppsFlyer.AliasProvider provideService(Context context) {
    return Preconditions.checkNotNull(ProvidersModule.provideAppsFlyerIdSupplierAlt(context));
  }

  @Override
  public AppsFlyer.AliasProvider get() {
    return provideService(contextProvider.get());
  }
}
