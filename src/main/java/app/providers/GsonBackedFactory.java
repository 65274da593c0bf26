/*
 * Supplies a RemoteConfigCache through a Dagger Factory built from a Context provider and a Gson
 * provider. Each get resolves both providers and passes them to the static provide. Provide calls
 * ProviderFactories.Companion.provideSecondCuspoRepository and throws a NullPointerException if
 * that returns null.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.RemoteConfigCache;

public final class GsonBackedFactory implements Factory<RemoteConfigCache> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    private GsonBackedFactory(Provider<Context> ctxProvider, Provider<Gson> gsonProv) {
        this.contextProvider = ctxProvider;
        this.gsonProvider = gsonProv;
    }

    public static GsonBackedFactory create(Provider<Context> ctxProvider, Provider<Gson> gsonProv) {
        return new GsonBackedFactory(ctxProvider, gsonProv);
    }

    public static RemoteConfigCache provide(Context context, Gson gson) {
        return Preconditions.checkNotNull(
                ProviderFactories.Companion.provideSecondCuspoRepository(context, gson));
    }

    @Override
    public RemoteConfigCache get() {
        // Java evaluates the arguments left to right, so the Context provider is always queried
        // before the Gson provider.
        return provide(contextProvider.get(), gsonProvider.get());
    }
}
