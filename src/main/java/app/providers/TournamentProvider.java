/*
 * Supplies a TournamentsStorage to Dagger. get() resolves a Context and then a Gson, and passes
 * both to ProviderFactories.Companion.provideTournamentRepository.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.tournaments.TournamentsStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentProvider implements Factory<TournamentsStorage> {
  private final Provider<Context> context;

  private final Provider<Gson> gson;

  private TournamentProvider(Provider<Context> context,
      Provider<Gson> gson) {
    this.context = context;
    this.gson = gson;
  }

  public static TournamentProvider create(Provider<Context> context,
      Provider<Gson> gson) {
    return new TournamentProvider(context, gson);
  }

  public static TournamentsStorage provideTournament(Context context, Gson gson) {
    // checkNotNull rejects a null storage with NullPointerException. No storage is kept here, so
    // whether repeated get() calls share one instance depends on that companion method.
    return Preconditions.checkNotNull(ProviderFactories.Companion.provideTournamentRepository(context, gson));
  }

  @Override
  public TournamentsStorage get() {
    return provideTournament(context.get(), gson.get());
  }
}
