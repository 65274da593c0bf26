/*
 * Hands out the Context held by a ProvidersModule instance. Unlike the other factories here, it
 * keeps the module itself rather than a Provider, so every get() asks that same module.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ContextFactory implements Factory<Context> {
  private final ProvidersModule moduleProvider;

  private ContextFactory(ProvidersModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public Context get() {
    return provideContext(moduleProvider);
  }

  public static ContextFactory create(ProvidersModule moduleProvider) {
    return new ContextFactory(moduleProvider);
  }

  public static Context provideContext(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.getContext());
  }
}
