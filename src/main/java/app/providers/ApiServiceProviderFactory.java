/*
 * Supplies a Retrofit GsonConverterFactory: get() takes a Gson from the stored provider and passes
 * it to provide(), which delegates to DataModule.INSTANCE.provideApiService. Nothing is cached, so
 * each get() asks the module again.
 */
package app.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceProviderFactory implements Factory<retrofit2.converter.gson.GsonConverterFactory> {
    private final Provider<Gson> gsonProvider;

    private ApiServiceProviderFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceProviderFactory create(Provider<Gson> gsonProvider) {
        return new ApiServiceProviderFactory(gsonProvider);
    }

    public static retrofit2.converter.gson.GsonConverterFactory provide(Gson gson) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null result is never handed to a consumer.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiService(gson));
    }

    @Override
    public retrofit2.converter.gson.GsonConverterFactory get() {
        return provide(gsonProvider.get());
    }
}
