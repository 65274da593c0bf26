/*
 * Produces a LocaleManager for Dagger. get() fetches a Context and a LocalesRepository and hands
 * them to provideEventLogger, which builds the value through LocalesModule.provideLocalesCache.
 */
package app.providers;

import android.content.Context;
import app.locale.LocaleManager;
import app.locale.LocalesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventLoggerFactory implements Factory<LocaleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalesRepository> sourceProvider;

  private EventLoggerFactory(Provider<Context> contextProvider, Provider<LocalesRepository> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LocaleManager get() {
    return provideEventLogger(contextProvider.get(), sourceProvider.get());
  }

  public static EventLoggerFactory create(Provider<Context> contextProvider, Provider<LocalesRepository> sourceProvider) {
    return new EventLoggerFactory(contextProvider, sourceProvider);
  }

  public static LocaleManager provideEventLogger(Context context, LocalesRepository source) {
    // A null from provideLocalesCache becomes a NullPointerException here; otherwise the result is
    // returned as is. There is no caching, so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(LocalesModule.INSTANCE.provideLocalesCache(context, source));
  }
}
