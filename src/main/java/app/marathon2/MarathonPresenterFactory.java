/*
 * Builds MarathonViewModel2 instances from nine injected providers. Use create to hold the
 * providers, then call get, which pulls one value from each provider and passes them to
 * newInstance. newInstance can also be called directly with ready-made arguments, skipping the
 * providers. The factory keeps no state beyond the provider references, so every get call
 * constructs a new MarathonViewModel2.
 */
package app.marathon2;

import app.marathon.MarathonStateFactory;

import app.core2.ServerTimeProvider;

import app.sheet.SheetController;

import app.tabs.TabNavigator;

import com.mimenex.trading.common.analitycs.TournamentAnalytics;
import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider;
import com.mimenex.trading.modules.marathon.WebHostUrlOpener;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarathonPresenterFactory implements Factory<MarathonViewModel2> {
    /**
     * Field order first to ninth matches both the constructor's parameter order and the argument
     * order in get, so all three must change together.
     */
    private final Provider<MarathonStateFactory> firstProvider;
    private final Provider<ServerTimeProvider> secondProvider;
    private final Provider<MarathonViewModel> thirdProvider;
    private final Provider<WebHostUrlOpener> fourthProvider;
    private final Provider<MarathonInfoProvider> fifthProvider;
    private final Provider<TabNavigator> sixthProvider;
    private final Provider<SheetController> seventhProvider;
    private final Provider<MarathonEventFlowProvider> eighthProvider;
    private final Provider<TournamentAnalytics> ninthProvider;


    /**
     * Stores the providers as given, without null checks; a null provider fails only when get
     * dereferences it.
     */
    private MarathonPresenterFactory(Provider<MarathonStateFactory> provider,
                                     Provider<ServerTimeProvider> provider2,
                                     Provider<MarathonViewModel> provider3,
                                     Provider<WebHostUrlOpener> provider4,
                                     Provider<MarathonInfoProvider> provider5,
                                     Provider<TabNavigator> provider6,
                                     Provider<SheetController> provider7,
                                     Provider<MarathonEventFlowProvider> provider8,
                                     Provider<TournamentAnalytics> provider9) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
    }

    /**
     * Public entry point, since the constructor is private. It does nothing more than forward all
     * nine providers to the constructor.
     */
    public static MarathonPresenterFactory create(Provider<MarathonStateFactory> provider,
                                                  Provider<ServerTimeProvider> provider2,
                                                  Provider<MarathonViewModel> provider3,
                                                  Provider<WebHostUrlOpener> provider4,
                                                  Provider<MarathonInfoProvider> provider5,
                                                  Provider<TabNavigator> provider6,
                                                  Provider<SheetController> provider7,
                                                  Provider<MarathonEventFlowProvider> provider8,
                                                  Provider<TournamentAnalytics> provider9) {
        return new MarathonPresenterFactory(provider,
                provider2, provider3, provider4,
                provider5, provider6, provider7, provider8, provider9
        );
    }

    /**
     * Arguments pass positionally into MarathonViewModel2's constructor. Because several share no
     * type with their neighbours only by order, reordering parameters here silently miswires the
     * view model.
     */
    public static MarathonViewModel2 newInstance(MarathonStateFactory marathonStateFactory,
                                                 ServerTimeProvider timeModels,
                                                 MarathonViewModel marathonViewModel,
                                                 WebHostUrlOpener port,
                                                 MarathonInfoProvider marathonRepository,
                                                 TabNavigator tabsManager,
                                                 SheetController sheetController,
                                                 MarathonEventFlowProvider marathonEventFlowProvider,
                                                 TournamentAnalytics tournamentAnalytics) {
        return new MarathonViewModel2(marathonStateFactory,
                timeModels, marathonViewModel, port,
                marathonRepository, tabsManager, sheetController, marathonEventFlowProvider,
                tournamentAnalytics
        );
    }

    @Override
    public MarathonViewModel2 get() {
        // Calls get on each provider in order first to ninth on every invocation. Whether the
        // dependencies are fresh or shared depends on each provider, but the MarathonViewModel2
        // itself is always new.
        return newInstance(
                firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(),
                fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(),
                ninthProvider.get()
        );
    }
}
