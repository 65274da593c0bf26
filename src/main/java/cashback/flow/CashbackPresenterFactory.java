/*
 * Builds CashbackViewModel instances by combining a per-call cashbackAction string with nine
 * dependencies held as Dagger providers. Each createPresenter call runs get() on every stored
 * provider and passes the results, in a fixed order, to the static newPresenterWith. That method
 * forwards them unchanged to the CashbackViewModel constructor. Arguments are matched by position,
 * so the parameter order in create, the constructor and newPresenterWith must stay aligned.
 */
package cashback.flow;

import app.cashback.CashbackAvailability;
import app.cashback.CashbackProvider;
import app.cashback.UnseenCashbackUseCase;
import app.cashback3.CashbackListMapper;
import app.cashier.CashierLauncher;
import com.mimenex.trading.common.analitycs.DailyCashbackEvents;
import app.core2.ServerTimeProvider;
import app.status.StatusViewModel;
import app.tabs.TabNavigator;
import dagger.internal.Provider;

public final class CashbackPresenterFactory {
    /**
     * Each field holds a provider rather than an instance, so get() runs again on every
     * createPresenter call; whether that returns a new object depends on the provider's binding.
     */
    private final Provider<CashbackListMapper> apiService;
    private final Provider<ServerTimeProvider> repository;
    private final Provider<StatusViewModel> networkClient;
    private final Provider<CashbackAvailability> eventBus;
    private final Provider<CashbackProvider> scheduler;
    private final Provider<UnseenCashbackUseCase> resources;
    private final Provider<TabNavigator> preferences;
    private final Provider<CashierLauncher> logger;
    private final Provider<DailyCashbackEvents> tracker;

    private CashbackPresenterFactory(Provider<CashbackListMapper> apiService, Provider<ServerTimeProvider> repository, Provider<StatusViewModel> networkClient, Provider<CashbackAvailability> eventBus, Provider<CashbackProvider> scheduler, Provider<UnseenCashbackUseCase> resources, Provider<TabNavigator> preferences, Provider<CashierLauncher> logger, Provider<DailyCashbackEvents> tracker) {
        this.apiService = apiService;
        this.repository = repository;
        this.networkClient = networkClient;
        this.eventBus = eventBus;
        this.scheduler = scheduler;
        this.resources = resources;
        this.preferences = preferences;
        this.logger = logger;
        this.tracker = tracker;
    }

    /**
     * Only stores the nine providers and resolves none of them, so no dependency is built until
     * createPresenter runs.
     */
    public static CashbackPresenterFactory create(Provider<CashbackListMapper> apiService, Provider<ServerTimeProvider> repository, Provider<StatusViewModel> networkClient, Provider<CashbackAvailability> eventBus, Provider<CashbackProvider> scheduler, Provider<UnseenCashbackUseCase> resources, Provider<TabNavigator> preferences, Provider<CashierLauncher> logger, Provider<DailyCashbackEvents> tracker) {
        return new CashbackPresenterFactory(apiService, repository, networkClient, eventBus, scheduler, resources, preferences, logger, tracker);
    }

    /**
     * Takes concrete instances directly and bypasses the providers; cashbackAction comes first,
     * then the nine dependencies in constructor order.
     */
    public static CashbackViewModel newPresenterWith(String cashbackAction, CashbackListMapper apiService, ServerTimeProvider repository, StatusViewModel networkClient, CashbackAvailability eventBus, CashbackProvider scheduler, UnseenCashbackUseCase resources, TabNavigator preferences, CashierLauncher logger, DailyCashbackEvents tracker) {
        return new CashbackViewModel(cashbackAction, apiService, repository, networkClient, eventBus, scheduler, resources, preferences, logger, tracker);
    }

    /**
     * Two calls with the same cashbackAction still call each get() twice and yield two distinct
     * view models.
     */
    public CashbackViewModel createPresenter(String cashbackAction) {
        return newPresenterWith(cashbackAction, this.apiService.get(), this.repository.get(), this.networkClient.get(), this.eventBus.get(), this.scheduler.get(), this.resources.get(), this.preferences.get(), this.logger.get(), this.tracker.get());
    }
}
