/*
 * Gives Dagger an InvestmentsPrefs built by PrefsModule.INSTANCE.provideInvestmentsPrefs from a
 * Gson instance; get reads the Gson provider on every call and passes the value through provide.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.bin.investment.InvestmentsPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InvestmentsPrefsFactory implements Factory<InvestmentsPrefs> {
    private final Provider<Gson> gsonProvider;

    private InvestmentsPrefsFactory(
            Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static InvestmentsPrefsFactory create(
            Provider<Gson> gsonProvider) {
        return new InvestmentsPrefsFactory(gsonProvider);
    }

    public static InvestmentsPrefs provide(Gson gson) {
        // Throws a NullPointerException if the module returns null rather than handing null to the
        // graph.
        return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideInvestmentsPrefs(gson));
    }

    @Override
    public InvestmentsPrefs get() {
        return provide(
                gsonProvider.get());
    }
}
