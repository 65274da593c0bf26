/*
 * Creates ElleLorPrefs from a Gson instance, obtained through an injected provider, by calling
 * PrefsModule.provideElleLorPrefs.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidePrefsFactory implements Factory<ElleLorPrefs> {
    private final Provider<Gson> provider;

    private ProvidePrefsFactory(Provider<Gson> provider) {
        this.provider = provider;
    }

    public static ProvidePrefsFactory create(Provider<Gson> gsonProvider) {
        return new ProvidePrefsFactory(gsonProvider);
    }

    public static ElleLorPrefs provideInstance(Gson gson) {
        return Preconditions.checkNotNull(PrefsModule.INSTANCE.provideElleLorPrefs(gson));
    }

    @Override
    public ElleLorPrefs get() {
        // Every call fetches Gson again and builds the prefs again through the module. A null
        // result from the module raises a NullPointerException in provideInstance.
        return provideInstance(this.provider.get());
    }
}
