package app.providers;

import android.content.Context;
import app.datetime.DateFormatter;
import app.core2.ServerTimeProvider;
import app.signal.snackbar.TradingSignalSnackbarMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with no get() here. provideInstance forwards the context, server time source and
 * formatter to DorveMexModule.INSTANCE.provideDorveMexStatusFormatter.
 */
public abstract class ContextFactory2 implements Factory<TradingSignalSnackbarMapper> {

  public static TradingSignalSnackbarMapper provideInstance(
      Context context, ServerTimeProvider serverTimeSource, DateFormatter dateFormatter) {
    return Preconditions.<TradingSignalSnackbarMapper>checkNotNullFromProvides(
        DorveMexProviders.INSTANCE.provideDorveMexStatusFormatter(
            context, serverTimeSource, dateFormatter));
  }
}
