/*
 * Supplies an AliasProvider for injection by passing an injected Context to
 * ProvidersModule.provideAppsFlyerIdSupplierAlt, with get() resolving the context on each call.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.money.AliasProvider;

public final class ContextServiceFactory4 implements Factory<AliasProvider> {
  private final Provider<Context> contextProvider;

  private ContextServiceFactory4(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory4 create(Provider<Context> contextProvider) {
    return new ContextServiceFactory4(contextProvider);
  }

  public static AliasProvider provideService(Context context) {
    // A null result from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(ProvidersModule.provideAppsFlyerIdSupplierAlt(context));
  }

  @Override
  public AliasProvider get() {
    return provideService(contextProvider.get());
  }
}
