/*
 * Builds a PageContentFetcher from an ApiServices and a LocaleManager. create only stores the two
 * providers. Each get() call pulls a value from both and passes them to provideDeals, which
 * constructs a new fetcher, so no fetcher is kept here.
 */
package app.auth.popup;

import app.locale.LocaleManager;
import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory2 implementation for PageContentFetcher
 */
public final class DealsModule implements Factory<PageContentFetcher> {

    private final Provider<ApiServices> dealsSource;
    private final Provider<LocaleManager> dealsSink;

    private DealsModule(
        Provider<ApiServices> dealsSource,
        Provider<LocaleManager> dealsSink
    ) {
        this.dealsSource = dealsSource;
        this.dealsSink = dealsSink;
    }

    public static DealsModule create(
        Provider<ApiServices> dealsSource,
        Provider<LocaleManager> dealsSink
    ) {
        return new DealsModule(dealsSource, dealsSink);
    }

    public static PageContentFetcher provideDeals(
        ApiServices dealsSource,
        LocaleManager dealsSink
    ) {
        return new PageContentFetcher(dealsSource, dealsSink);
    }

    @Override
    public PageContentFetcher get() {
        // Both providers are resolved on every call, dealsSource first and then dealsSink, and a
        // fresh PageContentFetcher is returned each time.
        return provideDeals(dealsSource.get(), dealsSink.get());
    }
}
