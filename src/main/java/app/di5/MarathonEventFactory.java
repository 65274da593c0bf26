/*
 * Supplies a MarathonRepository to a Dagger graph by handing an API implementation, storage and
 * last-seen prefs to MarathonDataFactory.INSTANCE.provideMarathonRepository. create only stores
 * three providers. get resolves them when a repository is requested and passes them to
 * newInstance, which rejects a null result.
 */
package app.di5;

import com.mimenex.trading.modules.marathon.LastSeenMarathonPrefs;
import com.mimenex.trading.modules.marathon.MarathonApiImpl;
import com.mimenex.trading.modules.marathon.MarathonRepository;
import com.mimenex.trading.modules.marathon.MarathonStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarathonEventFactory
        implements Factory<MarathonRepository> {
    private final Provider<MarathonApiImpl> api;
    private final Provider<MarathonStorage> storage;
    private final Provider<LastSeenMarathonPrefs> prefs;

    private MarathonEventFactory(Provider<MarathonApiImpl> api, Provider<MarathonStorage> storage, Provider<LastSeenMarathonPrefs> prefs) {
        this.api = api;
        this.storage = storage;
        this.prefs = prefs;
    }

    public static MarathonEventFactory create(Provider<MarathonApiImpl> api, Provider<MarathonStorage> storage, Provider<LastSeenMarathonPrefs> prefs) {
        return new MarathonEventFactory(api, storage, prefs);
    }

    public static MarathonRepository newInstance(MarathonApiImpl api, MarathonStorage storage, LastSeenMarathonPrefs prefs) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so get never hands null to the graph.
        return Preconditions.checkNotNullFromProvides(MarathonDataFactory.INSTANCE.provideMarathonRepository(api, storage, prefs));
    }

    @Override
    public MarathonRepository get() {
        // Providers are read in argument order (api, storage, prefs) on every call and never at
        // construction.
        return newInstance(this.api.get(), this.storage.get(), this.prefs.get());
    }
}
