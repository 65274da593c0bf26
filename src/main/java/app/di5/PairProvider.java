/*
 * Builds a MarathonGrandPrizesMapper from base WebResourceUrls and MarathonAssets. get() resolves
 * both providers, and providePair hands them to
 * MarathonUseCaseFactory.provideMarathonPathsResolver. The Dagger null check turns a null return
 * into an exception at injection time.
 */
package app.di5;

import app.core2.WebResourceUrls;
import app.marathon.MarathonGrandPrizesMapper;
import com.mimenex.trading.modules.marathon.MarathonAssets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairProvider implements Factory<MarathonGrandPrizesMapper> {
    private final Provider<WebResourceUrls> firstProvider;
    private final Provider<MarathonAssets> secondProvider;

    private PairProvider(Provider<WebResourceUrls> provider, Provider<MarathonAssets> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairProvider create(Provider<WebResourceUrls> provider, Provider<MarathonAssets> provider2) {
        return new PairProvider(provider, provider2);
    }

    /**
     * Argument order matters: base URLs come first and assets second, and the module call receives
     * them in that same order.
     */
    public static MarathonGrandPrizesMapper providePair(WebResourceUrls baseUrls, MarathonAssets marathonAssets) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonPathsResolver(baseUrls, marathonAssets));
    }

    @Override
    public MarathonGrandPrizesMapper get() {
        // Both dependencies are resolved on every call, URLs before assets.
        return providePair(this.firstProvider.get(), this.secondProvider.get());
    }
}
