/*
 * Builds a MarathonStagesMapper for Dagger from server time, a date formatter, a name mapper and a
 * prize formatter. create() stores their providers. Each get() reads every provider once and hands
 * the values to provideSession, which delegates to
 * MarathonUseCaseFactory.INSTANCE.provideMarathonSprintListMapper. provideSession throws if that
 * call returns null. No mapper is cached, so each get() yields whatever that module method
 * returns.
 */
package app.di5;

import app.core2.ServerTimeProvider;
import app.datetime.DateFormatter;
import app.marathon.MarathonNameMapper;
import app.marathon.MarathonPrizeFormatter;
import app.marathon.MarathonStagesMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionFactory implements Factory<MarathonStagesMapper> {
  /**
   * Field names don't match what the fields supply. sourceProvider gives the ServerTimeProvider,
   * pagesProvider the DateFormatter, configProvider the MarathonNameMapper and listenerProvider
   * the MarathonPrizeFormatter.
   */
  private final Provider<ServerTimeProvider> sourceProvider;

  private final Provider<DateFormatter> pagesProvider;

  private final Provider<MarathonNameMapper> configProvider;

  private final Provider<MarathonPrizeFormatter> listenerProvider;

  private SessionFactory(Provider<ServerTimeProvider> sourceProvider,
      Provider<DateFormatter> pagesProvider,
      Provider<MarathonNameMapper> configProvider,
      Provider<MarathonPrizeFormatter> listenerProvider) {
    this.sourceProvider = sourceProvider;
    this.pagesProvider = pagesProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
  }

  public static SessionFactory create(Provider<ServerTimeProvider> sourceProvider,
      Provider<DateFormatter> pagesProvider,
      Provider<MarathonNameMapper> configProvider,
      Provider<MarathonPrizeFormatter> listenerProvider) {
    return new SessionFactory(sourceProvider, pagesProvider, configProvider, listenerProvider);
  }

  public static MarathonStagesMapper provideSession(ServerTimeProvider serverTime,
      DateFormatter dateFormatter, MarathonNameMapper nameMapper, MarathonPrizeFormatter prizeFormatter) {
    return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonSprintListMapper(serverTime, dateFormatter, nameMapper, prizeFormatter));
  }

  @Override
  public MarathonStagesMapper get() {
    return provideSession(sourceProvider.get(), pagesProvider.get(), configProvider.get(), listenerProvider.get());
  }
}
