/*
 * Assembles the Retrofit instance through NetworkModule.retrofitService from three inputs: a
 * ZendeskComponentConfig, an OkHttpClient and a
 * retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS. The last two are the types that
 * OkHttpClientProvider and ApiRetrofitProvider return, so those bindings must be resolvable before
 * this one. No value is cached, and each get call asks every provider again before the module
 * method runs.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import app.di7.ZendeskComponentConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<ZendeskComponentConfig> chartPresenterProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Supplies the retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS input, which is a
     * separate type from the Retrofit this factory returns.
     */
    private final Provider<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> retrofitProvider;

    private RetrofitServiceProvider(
            NetworkModule module,
            Provider<ZendeskComponentConfig> chartPresenterProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> retrofitProvider) {
        this.module = module;
        this.chartPresenterProvider = chartPresenterProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitServiceProvider create(
            NetworkModule module,
            Provider<ZendeskComponentConfig> chartPresenterProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS> retrofitProvider) {
        return new RetrofitServiceProvider(
                module, chartPresenterProvider, okHttpClientProvider, retrofitProvider);
    }

    public static Retrofit provideRetrofitService(
            NetworkModule module,
            ZendeskComponentConfig chartPresenter,
            OkHttpClient okHttpClient,
            retrofit2.WLhDpxralsz2meu4hxM.LK4IOHuBqqYKTl1JGu2O2aS retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if retrofitService returns null,
        // so get never returns a null Retrofit.
        return Preconditions.checkNotNullFromProvides(
                module.retrofitService(
                        chartPresenter,
                        okHttpClient,
                        retrofit));
    }

    @Override
    public Retrofit get() {
        return provideRetrofitService(
                module,
                chartPresenterProvider.get(),
                okHttpClientProvider.get(),
                retrofitProvider.get());
    }
}
