/*
 * Builds a TournamentBalanceController for Dagger by passing five dependencies, in a fixed order,
 * to TournamentsPresentationModule.provideDealsTournamentsUseCase. The create method only stores
 * the providers. The get method resolves each provider when it is called and delegates to the
 * static provideClient, which can also be called directly with objects already in hand. Dagger's
 * null check turns a null result from the module into a NullPointerException.
 */
package app.tournaments.factory;

import RenbeTo.AccountManager;
import deals.DealsController;
import app.deals2.PendingDealsTracker;
import app.tournament.balance.TournamentBalanceController;
import app.tournament4.CurrentTournamentStore;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientFactory implements Factory<TournamentBalanceController> {
	/**
	 * Each provider is read only inside get, so dependencies are resolved on every get call rather
	 * than at construction.
	 */
	private final Provider<CoroutineScope> contextProvider;
	private final Provider<DealsController> configProvider;
	private final Provider<AccountManager> sourceProvider;
	private final Provider<CurrentTournamentStore> clockProvider;
	private final Provider<PendingDealsTracker> listenerProvider;

	private ClientFactory(Provider<CoroutineScope> provider, Provider<DealsController> provider2, Provider<AccountManager> provider3, Provider<CurrentTournamentStore> provider4, Provider<PendingDealsTracker> provider5) {
		this.contextProvider = provider;
		this.configProvider = provider2;
		this.sourceProvider = provider3;
		this.clockProvider = provider4;
		this.listenerProvider = provider5;
	}

	public static ClientFactory create(Provider<CoroutineScope> provider, Provider<DealsController> provider2, Provider<AccountManager> provider3, Provider<CurrentTournamentStore> provider4, Provider<PendingDealsTracker> provider5) {
		return new ClientFactory(provider, provider2, provider3, provider4, provider5);
	}

	/**
	 * The argument order must match the module method's parameters, and get passes the providers
	 * in that same order. A null module result throws NullPointerException, so callers never
	 * receive null.
	 */
	public static TournamentBalanceController provideClient(CoroutineScope coroutineScope, DealsController dealsPresenter, AccountManager accountManager, CurrentTournamentStore currentTournamentStore, PendingDealsTracker pendingDealsTracker) {
		return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideDealsTournamentsUseCase(coroutineScope, dealsPresenter, accountManager, currentTournamentStore, pendingDealsTracker));
	}

	@Override
	public TournamentBalanceController get() {
		return provideClient(this.contextProvider.get(), this.configProvider.get(), this.sourceProvider.get(), this.clockProvider.get(), this.listenerProvider.get());
	}
}
