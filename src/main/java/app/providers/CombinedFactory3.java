package app.providers;

import app.inject.Factory2;
import app.inject.Wrappers;
import app.signal.snackbar.TradingSignalSnackbar;
import app.signal.snackbar.TradingSignalSnackbarMapper;
import app.trading.backpress.TradingSignalController;

public final class CombinedFactory3 implements Factory2<TradingSignalSnackbar> {
    /**
     * This is a static entry only. The controller and mapper go to the module method in this
     * order, and its result passes through Wrappers.wrap.
     */
    public static TradingSignalSnackbar combine(
        TradingSignalController tradingSignalController,
        TradingSignalSnackbarMapper tradingSignalSnackbarMapper) {
        return Wrappers.wrap(
            TradingSignalModule.instance.provideTradingSignalSnackbarPresenter(
                tradingSignalController, tradingSignalSnackbarMapper
            ));
    }
}
