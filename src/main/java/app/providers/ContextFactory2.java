package app.providers;

import android.content.Context;
import datetime.DateFormatter;
import servertime.ServerTimeSource;
import app.signal.snackbar.TradingSignalSnackbarMapper;

/**
 * Abstract with no get() here. provideInstance forwards the context, server time source and
 * formatter to DorveMexModule.INSTANCE.provideDorveMexStatusFormatter.
 */
public abstract class ContextFactory2 implements inject.Factory2<TradingSignalSnackbarMapper> {

  public static TradingSignalSnackbarMapper provideInstance(
      Context context, ServerTimeSource serverTimeSource, DateFormatter dateFormatter) {
    return inject.Wrappers.<TradingSignalSnackbarMapper>wrap(
        DorveMexModule.INSTANCE.provideDorveMexStatusFormatter(
            context, serverTimeSource, dateFormatter));
  }
}
