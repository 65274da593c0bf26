/*
 * Supplies AppearanceViewModel instances through Dagger's Factory interface from five providers.
 * create wraps the providers, and get resolves each one and passes the results to newInstance,
 * which calls the AppearanceViewModel constructor. Callers that already hold the five values can
 * call newInstance directly.
 */
package app.appearance;

import app.cashier.CashierViewModels;
import appicon.AppIconManager;
import app.status.StatusViewModel;
import ui.appearance.AppearanceMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<AppearanceViewModel> {

    /**
     * Field-to-type mapping: sourceProvider yields the AppearanceMapper, dataProvider the
     * StatusViewModel, bundleProvider the CashierViewModels, handlerProvider the
     * AppearanceUnseenBadge and configProvider the AppIconManager.
     */
    private final Provider<AppearanceMapper> sourceProvider;
    private final Provider<StatusViewModel> dataProvider;
    private final Provider<CashierViewModels> bundleProvider;
    private final Provider<AppearanceUnseenBadge> handlerProvider;
    private final Provider<AppIconManager> configProvider;

    /**
     * Private, so instances come only from create, which passes the providers through unchanged.
     */
    private PresenterFactory(Provider<AppearanceMapper> sourceProvider,
                            Provider<StatusViewModel> dataProvider,
                            Provider<CashierViewModels> bundleProvider,
                            Provider<AppearanceUnseenBadge> handlerProvider,
                            Provider<AppIconManager> configProvider) {
        this.sourceProvider = sourceProvider;
        this.dataProvider = dataProvider;
        this.bundleProvider = bundleProvider;
        this.handlerProvider = handlerProvider;
        this.configProvider = configProvider;
    }

    public static PresenterFactory create(Provider<AppearanceMapper> sourceProvider,
                                  Provider<StatusViewModel> dataProvider,
                                  Provider<CashierViewModels> bundleProvider,
                                  Provider<AppearanceUnseenBadge> handlerProvider,
                                  Provider<AppIconManager> configProvider) {
        return new PresenterFactory(sourceProvider, dataProvider, bundleProvider, handlerProvider, configProvider);
    }

    public static AppearanceViewModel newInstance(AppearanceMapper sourceProvider,
                                                  StatusViewModel dataProvider,
                                                  CashierViewModels bundleProvider,
                                                  AppearanceUnseenBadge handlerProvider,
                                                  AppIconManager configProvider) {
        // The positional order matches the AppearanceViewModel constructor: mapper, status view
        // model, cashier view models, unseen badge, then app icon manager.
        return new AppearanceViewModel(sourceProvider, dataProvider, bundleProvider, handlerProvider,
                configProvider);
    }

    @Override
    public AppearanceViewModel get() {
        // Each call builds a new AppearanceViewModel, resolving the five providers from left to
        // right.
        return newInstance(sourceProvider.get(), dataProvider.get(), bundleProvider.get(),
                handlerProvider.get(), configProvider.get());
    }
}
