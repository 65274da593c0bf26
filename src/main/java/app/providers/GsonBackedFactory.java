package app.providers;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Builds the remote config cache from a Context and a Gson instance. Both providers are read on
 * every get(), so this class shares no cache instance between calls.
 */
public final class GsonBackedFactory implements ProviderUtils.Factory2<ConfigRepositories.RemoteConfigCache> {
    private final ProviderUtils.Provider<Context> contextProvider;
    private final ProviderUtils.Provider<Gson> gsonProvider;

    private GsonBackedFactory(ProviderUtils.Provider<Context> ctxProvider, ProviderUtils.Provider<Gson> gsonProv) {
        this.contextProvider = ctxProvider;
        this.gsonProvider = gsonProv;
    }

    public static GsonBackedFactory create(ProviderUtils.Provider<Context> ctxProvider, ProviderUtils.Provider<Gson> gsonProv) {
        return new GsonBackedFactory(ctxProvider, gsonProv);
    }

    public static ConfigRepositories.RemoteConfigCache provide(Context context, Gson gson) {
        return ProviderUtils.Preconditions.checkNotNull(
                ProviderFactories.INSTANCE.createRemoteConfigCache(context, gson));
    }

    @Override
    public ConfigRepositories.RemoteConfigCache get() {
        return provide(contextProvider.get(), gsonProvider.get());
    }
}
