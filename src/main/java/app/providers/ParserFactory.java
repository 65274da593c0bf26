/*
 * Provides a CouponApi for injection. get fetches ApiServices from the held provider and passes it
 * to FeatureFactory's createCouponsLoader.
 */
package app.providers;

import app.coupons.CouponApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

public final class ParserFactory implements Factory<CouponApi> {
    private final Provider<ApiServices> sourceProvider;

    private ParserFactory(Provider<ApiServices> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ParserFactory create(Provider<ApiServices> sourceProvider) {
        return new ParserFactory(sourceProvider);
    }

    /**
     * This is static so callers that already hold an ApiServices can skip the provider.
     * checkNotNullFromProvides throws if the loader comes back null.
     */
    public static CouponApi provideParser(ApiServices apiServiceProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.INSTANCE.createCouponsLoader(apiServiceProvider));
    }

    @Override
    public CouponApi get() {
        return provideParser(this.sourceProvider.get());
    }
}
