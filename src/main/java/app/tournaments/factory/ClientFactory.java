package app.tournaments.factory;

import RenbeTo.AccountManager;
import app.deals2.DealsPresenter;
import app.deals2.PendingDealsTracker;
import app.tournament.balance.TournamentBalanceController;
import app.tournament4.CurrentTournamentStore;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U;

/**
 * Keeps one provider per dependency and reads none of them until get() runs. The controller comes
 * from TournamentsPresentationModule, not TournamentsModule.
 */
public final class ClientFactory implements z9Dv4niie8ki<TournamentBalanceController> {
	private final EXYIxBJ7Qk2YhMoqh<kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> contextProvider;
	private final EXYIxBJ7Qk2YhMoqh<DealsPresenter> configProvider;
	private final EXYIxBJ7Qk2YhMoqh<AccountManager> sourceProvider;
	private final EXYIxBJ7Qk2YhMoqh<CurrentTournamentStore> clockProvider;
	private final EXYIxBJ7Qk2YhMoqh<PendingDealsTracker> listenerProvider;

	/**
	 * Field names do not match what they hold, for example sourceProvider holds the
	 * AccountManager. Only argument position links each provider to its slot.
	 */
	private ClientFactory(EXYIxBJ7Qk2YhMoqh<kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> provider, EXYIxBJ7Qk2YhMoqh<DealsPresenter> provider2, EXYIxBJ7Qk2YhMoqh<AccountManager> provider3, EXYIxBJ7Qk2YhMoqh<CurrentTournamentStore> provider4, EXYIxBJ7Qk2YhMoqh<PendingDealsTracker> provider5) {
		this.contextProvider = provider;
		this.configProvider = provider2;
		this.sourceProvider = provider3;
		this.clockProvider = provider4;
		this.listenerProvider = provider5;
	}

	public static ClientFactory create(EXYIxBJ7Qk2YhMoqh<kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> provider, EXYIxBJ7Qk2YhMoqh<DealsPresenter> provider2, EXYIxBJ7Qk2YhMoqh<AccountManager> provider3, EXYIxBJ7Qk2YhMoqh<CurrentTournamentStore> provider4, EXYIxBJ7Qk2YhMoqh<PendingDealsTracker> provider5) {
		return new ClientFactory(provider, provider2, provider3, provider4, provider5);
	}

	/**
	 * Static, so callers that already hold the five instances can build without providers. The
	 * first argument is passed through untouched.
	 */
	public static TournamentBalanceController provideClient(kY5Lq5qkib6Mv9xiO89cUJ5I8c1U coroutineScope, DealsPresenter dealsPresenter, AccountManager accountManager, CurrentTournamentStore currentTournamentStore, PendingDealsTracker pendingDealsTracker) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsPresentationModule.INSTANCE.provideDealsTournamentsUseCase(coroutineScope, dealsPresenter, accountManager, currentTournamentStore, pendingDealsTracker));
	}

	@Override
	public TournamentBalanceController get() {
		// Every get() calls all five providers again, in provideClient's parameter order. Nothing
		// is cached between calls.
		return provideClient(this.contextProvider.get(), this.configProvider.get(), this.sourceProvider.get(), this.clockProvider.get(), this.listenerProvider.get());
	}
}
