/*
 * Statically assembles a PastSignalsMapper through DorveMexProviders from a context, server time,
 * a date formatter and two header mappers, with no Factory instance or providers involved.
 */
package app.providers;

import android.content.Context;

import app.assets.header.AssetHeaderMapper;
import app.datetime.DateFormatter;
import app.signals.history.PastSignalsMapper;
import app.core2.ServerTimeProvider;
import trading.signals.ui.SignalHeaderMapper;
import dagger.internal.Preconditions;

public final class SyncServiceFactory {
    public static PastSignalsMapper create(Context context, ServerTimeProvider serverTimeProvider, DateFormatter dateFormatter, AssetHeaderMapper assetHeaderMapper, SignalHeaderMapper signalHeaderMapper) {
        // A null result from the provider method raises NullPointerException.
        return Preconditions.checkNotNull(DorveMexProviders.INSTANCE.provideDorveMexScreenPresenter(context, serverTimeProvider, dateFormatter, assetHeaderMapper, signalHeaderMapper));
    }
}
