package app.di4;

import com.mimenex.trading.common.analitycs.TradingAnalytics;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.InfoPopupHandler;
import app.quavevik.AccountLauncher;
import app.quavevik.CallbackPopupMapper;
import app.quavevik.QuaveVikViewModel;
import app.quavevik.QuaveVik;
import app.sheet.SheetController;
import dagger.internal.Preconditions;

public final class AnalyticsFactory {
    /**
     * Every input, the view model included, comes from the caller. This only forwards them to
     * createQuaveVikController and passes the result through checkNotNull.
     */
    public static QuaveVikViewModel create(QuaveVik viewModel, CallbackPopupMapper mapper, AccountLauncher quaveVikUseCase, SheetController bottomSheetController, InfoPopupHandler infoPopupsController, TradingAnalytics analytics) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideQuaveVikController(viewModel, mapper, quaveVikUseCase, bottomSheetController, infoPopupsController, analytics));
    }
}
