/*
 * Builds a DealTimerFormatter through DealsModule from the context, server clock and date
 * formatter, rejecting a null result with NullPointerException rather than returning it.
 */
package app.factory;

import android.content.Context;
import app.core2.ServerTimeProvider;
import app.datetime.DateFormatter;
import dagger.internal.Preconditions;
import QualaVex.DealTimerFormatter;

public final class ContextProviderFactory {
  public static DealTimerFormatter create(DealsModule source, Context applicationContext, ServerTimeProvider serverClock, DateFormatter dateFormatter) {
    return Preconditions.checkNotNull(source.provideDealTimerFormatter(applicationContext, serverClock, dateFormatter));
  }
}
