package app.di5;

import app.core2.TimeModels;
import app.datetime.DateFormatter;
import app.marathon.MarathonNameMapper;
import app.marathon.MarathonPrizeFormatter;
import app.marathon.MarathonStagesMapper;

/**
 * Supplies MarathonStagesMapper through MarathonUseCaseFactory.provideMarathonSprintListMapper.
 * This class holds only providers and keeps no result between calls.
 */
public final class SessionFactory implements ProviderUtils.Factory2<MarathonStagesMapper> {
  private final ProviderUtils.Provider<TimeModels.ServerTime> sourceProvider;

  private final ProviderUtils.Provider<DateFormatter> pagesProvider;

  private final ProviderUtils.Provider<MarathonNameMapper> configProvider;

  private final ProviderUtils.Provider<MarathonPrizeFormatter> listenerProvider;

  private SessionFactory(ProviderUtils.Provider<TimeModels.ServerTime> sourceProvider,
      ProviderUtils.Provider<DateFormatter> pagesProvider,
      ProviderUtils.Provider<MarathonNameMapper> configProvider,
      ProviderUtils.Provider<MarathonPrizeFormatter> listenerProvider) {
    this.sourceProvider = sourceProvider;
    this.pagesProvider = pagesProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
  }

  public static SessionFactory create(ProviderUtils.Provider<TimeModels.ServerTime> sourceProvider,
      ProviderUtils.Provider<DateFormatter> pagesProvider,
      ProviderUtils.Provider<MarathonNameMapper> configProvider,
      ProviderUtils.Provider<MarathonPrizeFormatter> listenerProvider) {
    return new SessionFactory(sourceProvider, pagesProvider, configProvider, listenerProvider);
  }

  public static MarathonStagesMapper provideSession(TimeModels.ServerTime serverTime,
      DateFormatter dateFormatter, MarathonNameMapper nameMapper, MarathonPrizeFormatter prizeFormatter) {
    return ProviderUtils.Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonSprintListMapper(serverTime, dateFormatter, nameMapper, prizeFormatter));
  }

  @Override
  public MarathonStagesMapper get() {
    // Field names do not match their types: sourceProvider yields ServerTime and pagesProvider the
    // DateFormatter. Arguments go by position, so this order must match provideSession. Each get()
    // asks every provider again.
    return provideSession(sourceProvider.get(), pagesProvider.get(), configProvider.get(), listenerProvider.get());
  }
}
