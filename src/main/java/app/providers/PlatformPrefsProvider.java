/*
 * Supplies AbPlatformPrefs by resolving Gson on each get() and handing it to
 * AbPlatformModule.Companion.createAbPlatformPrefs. The static providePlatformPrefs does the same
 * for a caller with a Gson in hand and rejects a null result.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.models.abplatform.AbPlatformPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlatformPrefsProvider implements Factory<AbPlatformPrefs> {
    private final Provider<Gson> gson;

    private PlatformPrefsProvider(Provider<Gson> gson) {this.gson = gson;}

    public static PlatformPrefsProvider create(Provider<Gson> gson) { return new PlatformPrefsProvider(gson); }

    public static AbPlatformPrefs providePlatformPrefs(Gson gson) {
        return Preconditions.checkNotNullFromProvides(AbPlatformModule.Companion.createAbPlatformPrefs(gson));
    }

    @Override
    public AbPlatformPrefs get() { return providePlatformPrefs(gson.get()); }
}
