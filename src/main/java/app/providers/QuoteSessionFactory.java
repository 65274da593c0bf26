/*
 * Assembles a HallOfFameRepository from HallOfFamePreferences, an ObriVexLoader, a HallOfFameStore
 * and an ExpirationValidator by passing them to
 * HallOfFameFactory.INSTANCE.createHallOfFameRepository. The four providers kept from create are
 * read only inside get. provide is the direct path for callers that already hold the values.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.validation.ExpirationValidator;
import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.HallOfFameStore;
import app.obrivex.HallOfFamePreferences;
import app.obrivex.ObriVexLoader;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that supplies {@link HallOfFameRepository} instances built from the providers of its
 * dependencies.
 */
public final class QuoteSessionFactory implements Factory<HallOfFameRepository> {
  private final Provider<HallOfFamePreferences> sessionProvider;

  private final Provider<ObriVexLoader> configProvider;

  /**
   * Carries the HallOfFameStore used as the third argument; when rewiring, rely on the generic
   * type rather than the field name.
   */
  private final Provider<HallOfFameStore> clockProvider;

  private final Provider<ExpirationValidator> cacheProvider;

  private QuoteSessionFactory(
      Provider<HallOfFamePreferences> sessionProvider,
      Provider<ObriVexLoader> configProvider,
      Provider<HallOfFameStore> clockProvider,
      Provider<ExpirationValidator> cacheProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.cacheProvider = cacheProvider;
  }

  public static QuoteSessionFactory create(
      Provider<HallOfFamePreferences> sessionProvider,
      Provider<ObriVexLoader> configProvider,
      Provider<HallOfFameStore> clockProvider,
      Provider<ExpirationValidator> cacheProvider) {
    return new QuoteSessionFactory(sessionProvider, configProvider, clockProvider, cacheProvider);
  }

  public static HallOfFameRepository provide(
      HallOfFamePreferences session,
      ObriVexLoader config,
      HallOfFameStore clock,
      ExpirationValidator cache) {
    // Rejects a null repository with a NullPointerException so that null is never handed out from
    // here.
    return checkNotNull(
        HallOfFameFactory.INSTANCE.createHallOfFameRepository(session, config, clock, cache));
  }

  @Override
  public HallOfFameRepository get() {
    // Each call re-reads all four providers and invokes the repository factory again; nothing is
    // held between calls.
    return provide(sessionProvider.get(), configProvider.get(), clockProvider.get(), cacheProvider.get());
  }
}
