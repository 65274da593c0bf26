package app.providers;

import app.coupons.CouponApi;

/**
 * Supplies the coupon API from the API service provider through the feature module.
 */
public final class ParserFactory implements Providers.Factory2<CouponApi> {
    private final Providers.Provider<ApiServices.ApiServiceProvider> sourceProvider;

    private ParserFactory(Providers.Provider<ApiServices.ApiServiceProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ParserFactory create(Providers.Provider<ApiServices.ApiServiceProvider> sourceProvider) {
        return new ParserFactory(sourceProvider);
    }

    public static CouponApi provideParser(ApiServices.ApiServiceProvider apiServiceProvider) {
        return Providers.Wrappers.of(FeatureFactory.INSTANCE.createCouponsLoader(apiServiceProvider));
    }

    @Override
    public CouponApi get() {
        // Resolves the API service on every call; this class keeps nothing.
        return provideParser(this.sourceProvider.get());
    }
}
