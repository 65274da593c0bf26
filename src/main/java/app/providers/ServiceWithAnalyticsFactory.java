/*
 * Dagger factory that supplies a LegalContentProvider by calling createPageCache on an
 * AppProviders module with a Context and a PageContentFetcher. The module is held as a plain
 * object passed into create(), while the context and fetcher arrive as providers that get()
 * resolves on every call before delegating to the static provideServiceWithAnalytics.
 */
package app.providers;

import android.content.Context;

import app.auth.popup.PageContentFetcher;
import legal.consent.LegalContentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceWithAnalyticsFactory implements Factory<LegalContentProvider> {
  /**
   * Held directly rather than as a provider, so the same module object serves every get(); it must
   * be non-null because createPageCache is invoked on it.
   */
  private final AppProviders moduleProvider; /// Module

  private final Provider<Context> contextProvider;

  private final Provider<PageContentFetcher> analyticsProvider;

  private ServiceWithAnalyticsFactory(AppProviders moduleProvider,
      Provider<Context> contextProvider, Provider<PageContentFetcher> analyticsProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ServiceWithAnalyticsFactory create(AppProviders moduleProvider,
      Provider<Context> contextProvider, Provider<PageContentFetcher> analyticsProvider) {
    return new ServiceWithAnalyticsFactory(moduleProvider, contextProvider, analyticsProvider);
  }

  public static LegalContentProvider provideServiceWithAnalytics(AppProviders moduleProvider,
      Context context, PageContentFetcher analytics) {
    // The module's own method builds the provider, and a null return throws here.
    return Preconditions.checkNotNull(moduleProvider.createPageCache(context, analytics));
  }

  @Override
  public LegalContentProvider get() {
    return provideServiceWithAnalytics(moduleProvider, contextProvider.get(), analyticsProvider.get());
  }
}
