package app.di4;

import com.mimenex.trading.common.analitycs.TradingAnalytics;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.InfoPopupHandler;
import app.quavevik.AccountLauncher;
import app.quavevik.CallbackPopupMapper;
import quavevik.QuaveVikScreen;
import app.quavevik.QuaveVikViewModel;
import app.sheet.SheetController;
import dagger.internal.Preconditions;

public final class AnalyticsFactory {
    /**
     * Every input, the view model included, comes from the caller. This only forwards them to
     * createQuaveVikController and passes the result through checkNotNull.
     */
    public static QuaveVikScreen create(QuaveVikViewModel viewModel, CallbackPopupMapper mapper, AccountLauncher quaveVikUseCase, SheetController bottomSheetController, InfoPopupHandler infoPopupsController, TradingAnalytics analytics) {
        return Preconditions.checkNotNull(SupportFactory.instance.createQuaveVikController(viewModel, mapper, quaveVikUseCase, bottomSheetController, infoPopupsController, analytics));
    }
}
