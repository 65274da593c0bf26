package app.factory;

import android.content.Context;
import app.core2.TimeModels;
import app.datetime.DateFormatter;

public final class ContextProviderFactory implements ProviderUtils.Factory2<DealTimerFormatter> {
  /**
   * Keeps no state. Each call asks the given module again for a formatter built from context,
   * server clock and date formatter.
   */
  public static DealTimerFormatter create(DealsModule source, Context applicationContext, TimeModels.ServerTimeClock serverClock, DateFormatter dateFormatter) {
    return ProviderUtils.Preconditions.checkNotNull(source.provideDealTimerFormatter(applicationContext, serverClock, dateFormatter));
  }
}
