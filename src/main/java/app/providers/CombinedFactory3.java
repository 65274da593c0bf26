/*
 * Builds a TradingSignalSnackbar from a controller and a mapper through
 * DorveMexProviders.INSTANCE, throwing instead of returning null when that method yields null.
 */
package app.providers;

import app.signal.snackbar.TradingSignalSnackbar;
import app.signal.snackbar.TradingSignalSnackbarMapper;
import app.trading.backpress.TradingSignalController;
import dagger.internal.Preconditions;

public final class CombinedFactory3 {
    public static TradingSignalSnackbar combine(
        TradingSignalController tradingSignalController,
        TradingSignalSnackbarMapper tradingSignalSnackbarMapper) {
        return Preconditions.checkNotNullFromProvides(
            DorveMexProviders.INSTANCE.provideTradingSignalSnackbarPresenter(
                tradingSignalController, tradingSignalSnackbarMapper
            ));
    }
}
