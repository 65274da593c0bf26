package app.tournaments.factory;

import app.tournament4.TournamentPresentApi;
import app.tournament4.TournamentPresentRepository;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

/**
 * Keeps a single provider and reads it only inside get(), never at construction.
 */
public final class ItemFactory implements z9Dv4niie8ki<TournamentPresentRepository> {
	private final EXYIxBJ7Qk2YhMoqh<TournamentPresentApi> itemProvider;

	private ItemFactory(EXYIxBJ7Qk2YhMoqh<TournamentPresentApi> provider) {
		this.itemProvider = provider;
	}

	public static ItemFactory create(EXYIxBJ7Qk2YhMoqh<TournamentPresentApi> provider) {
		return new ItemFactory(provider);
	}

	/**
	 * Static, so a caller holding the api can build without a provider.
	 */
	public static TournamentPresentRepository provideItem(TournamentPresentApi tournamentPresentApi) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsPresentationModule.INSTANCE.provideTournamentPresentRepository(tournamentPresentApi));
	}

	@Override
	public TournamentPresentRepository get() {
		// The provider is called again on every get(), so nothing is cached here.
		return provideItem(this.itemProvider.get());
	}
}
