/*
 * Turns WebResourceUrls into MarathonImageUrls for the Dagger graph. get() resolves the URLs from
 * its provider and passes them through provideBean, which delegates construction to
 * MarathonUseCaseFactory and throws if that returns null.
 */
package app.di5;

import app.core2.WebResourceUrls;
import app.marathon.MarathonImageUrls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BeanProvider implements Factory<MarathonImageUrls> {
    private final Provider<WebResourceUrls> stateProvider;

    private BeanProvider(Provider<WebResourceUrls> provider) {
        this.stateProvider = provider;
    }

    public static BeanProvider create(Provider<WebResourceUrls> provider) {
        return new BeanProvider(provider);
    }

    public static MarathonImageUrls provideBean(WebResourceUrls state) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonStaticUrlMapper(state));
    }

    @Override
    public MarathonImageUrls get() {
        // There is no caching in this factory, so each call resolves the dependency anew and
        // invokes the module method again.
        return provideBean(this.stateProvider.get());
    }
}
