/*
 * Supplies a TournamentPresentRepository to Dagger by passing a TournamentPresentLoader to
 * TournamentsPresentationModule.provideTournamentPresentRepository. The create method only stores
 * the provider, and get resolves the loader on each call.
 */
package app.tournaments.factory;

import app.tournament4.TournamentPresentLoader;
import app.tournament4.TournamentPresentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemFactory implements Factory<TournamentPresentRepository> {
	private final Provider<TournamentPresentLoader> itemProvider;

	private ItemFactory(Provider<TournamentPresentLoader> provider) {
		this.itemProvider = provider;
	}

	public static ItemFactory create(Provider<TournamentPresentLoader> provider) {
		return new ItemFactory(provider);
	}

	/**
	 * Can be called without a provider. A null return from the module method ends in a
	 * NullPointerException instead of a null repository.
	 */
	public static TournamentPresentRepository provideItem(TournamentPresentLoader tournamentPresentApi) {
		return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentPresentRepository(tournamentPresentApi));
	}

	@Override
	public TournamentPresentRepository get() {
		return provideItem(this.itemProvider.get());
	}
}
