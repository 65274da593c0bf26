/*
 * Supplies the navigation TabManager by feeding seven feature and UI dependencies into
 * AppFactoryModule's tab manager provider. The payment, education, lottery, marathon and
 * tournament inputs sit beside a ComponentFactory and a TabTypeProvider, and all seven are held as
 * providers and resolved only when get runs. get resolves them in constructor order and calls
 * provideBundle, which builds the manager and rejects a null result; no instance is cached here.
 */
package app.providers;

import app.education.EducationPromptGate;
import app.navigation.TabManager;
import app.payments2.PaymentAvailability;
import S7gD8B2QutjMYmBjV78Sejo0eFr.TabTypeProvider;
import app.tournament4.TournamentAvailability;
import app.ui.components2.ComponentFactory;
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker;
import com.mimenex.trading.modules.marathon.MarathonAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceBundleFactory implements Factory<TabManager> {
    /**
     * Field names are generic: sourceProvider yields the ComponentFactory, helperProvider the
     * PaymentAvailability, configProvider the EducationPromptGate, listProvider the
     * TabTypeProvider and extraProvider the TournamentAvailability.
     */
    private final Provider<ComponentFactory> sourceProvider;
    private final Provider<PaymentAvailability> helperProvider;
    private final Provider<EducationPromptGate> configProvider;
    private final Provider<LotteryAvailabilityChecker> lotteryProvider;
    private final Provider<MarathonAvailability> marathonProvider;
    private final Provider<TabTypeProvider> listProvider;
    private final Provider<TournamentAvailability> extraProvider;

    private ServiceBundleFactory(Provider<ComponentFactory> provider, Provider<PaymentAvailability> provider2, Provider<EducationPromptGate> provider3, Provider<LotteryAvailabilityChecker> provider4, Provider<MarathonAvailability> provider5, Provider<TabTypeProvider> provider6, Provider<TournamentAvailability> provider7) {
        this.sourceProvider = provider;
        this.helperProvider = provider2;
        this.configProvider = provider3;
        this.lotteryProvider = provider4;
        this.marathonProvider = provider5;
        this.listProvider = provider6;
        this.extraProvider = provider7;
    }

    public static ServiceBundleFactory create(Provider<ComponentFactory> provider, Provider<PaymentAvailability> provider2, Provider<EducationPromptGate> provider3, Provider<LotteryAvailabilityChecker> provider4, Provider<MarathonAvailability> provider5, Provider<TabTypeProvider> provider6, Provider<TournamentAvailability> provider7) {
        return new ServiceBundleFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Forwards the seven instances unchanged and in the same order to provideNavigationTabManager,
     * so it also serves callers that already hold the objects.
     */
    public static TabManager provideBundle(ComponentFactory componentFactory, PaymentAvailability paymentAvailability, EducationPromptGate educationPromptGate, LotteryAvailabilityChecker lotteryAvailabilityChecker, MarathonAvailability marathonAvailability, TabTypeProvider tabTypeProvider, TournamentAvailability tournamentAvailability) {
        return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideNavigationTabManager(componentFactory, paymentAvailability, educationPromptGate, lotteryAvailabilityChecker, marathonAvailability, tabTypeProvider, tournamentAvailability));
    }

    @Override // Provider
    public TabManager get() {
        // Every call resolves all seven providers again, so a new TabManager results each time.
        return provideBundle(this.sourceProvider.get(), this.helperProvider.get(), this.configProvider.get(), this.lotteryProvider.get(), this.marathonProvider.get(), this.listProvider.get(), this.extraProvider.get());
    }
}
