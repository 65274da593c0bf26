/*
 * Gives Dagger an InvestmentSelector made by AssetTabItem.INSTANCE.provideInvestmentsPrefsHolder
 * from the InvestmentsPrefs that its single provider supplies.
 */
package app.di6;

import app.investments.InvestmentSelector;
import com.mimenex.trading.modules.trading.bin.investment.InvestmentsPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InvestmentsPrefsFactory implements Factory<InvestmentSelector> {

    private final Provider<InvestmentsPrefs> prefsProvider;

    private InvestmentsPrefsFactory(Provider<InvestmentsPrefs> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static InvestmentsPrefsFactory create(Provider<InvestmentsPrefs> prefsProvider) {
        return new InvestmentsPrefsFactory(prefsProvider);
    }

    public static InvestmentSelector provide(InvestmentsPrefs prefs) {
        return Preconditions.checkNotNull(
                AssetTabItem.INSTANCE.provideInvestmentsPrefsHolder(prefs));
    }

    /**
     * Every call fetches the prefs again and reruns the module method; a null result throws
     * NullPointerException in provide.
     */
    @Override
    public InvestmentSelector get() {
        return provide(prefsProvider.get());
    }
}
