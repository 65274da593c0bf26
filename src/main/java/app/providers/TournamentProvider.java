package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.tournaments.TournamentDatabase;

/**
 * Supplies the tournament database built from a Context and a Gson instance.
 */
public final class TournamentProvider implements ProviderUtils.Factory2<TournamentDatabase> {
  private final ProviderUtils.Provider<Context> context;

  private final ProviderUtils.Provider<Gson> gson;

  private TournamentProvider(ProviderUtils.Provider<Context> context,
      ProviderUtils.Provider<Gson> gson) {
    this.context = context;
    this.gson = gson;
  }

  public static TournamentProvider create(ProviderUtils.Provider<Context> context,
      ProviderUtils.Provider<Gson> gson) {
    return new TournamentProvider(context, gson);
  }

  /**
   * Static entry for callers that already hold a Context and Gson.
   */
  public static TournamentDatabase provideTournament(Context context, Gson gson) {
    return ProviderUtils.Preconditions.checkNotNull(ProviderFactories.INSTANCE.createTournamentsDatabase(context, gson));
  }

  /**
   * Both providers are resolved on every call, context first, then gson.
   */
  @Override
  public TournamentDatabase get() {
    // No database is kept here, so reuse depends on the module or callers.
    return provideTournament(context.get(), gson.get());
  }
}
