/*
 * Obtains the GsonConverterFactory from NetworkModule.apiService, which takes no inputs, so this
 * factory needs only the module instance.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory implements Factory<GsonConverterFactory> {
    private final NetworkModule module;

    private ApiServiceFactory(NetworkModule module) {
        this.module = module;
    }

    public static ApiServiceFactory create(NetworkModule module) {
        return new ApiServiceFactory(module);
    }

    public static GsonConverterFactory provideApiService(NetworkModule module) {
        // A null result from apiService makes checkNotNullFromProvides throw instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides(module.apiService());
    }

    @Override
    public GsonConverterFactory get() {
        return provideApiService(module);
    }
}
