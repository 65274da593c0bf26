/*
 * Assigns chart dependencies to fields of a ChartPresenter, with one static method per field. Each
 * method writes its argument straight into a field without checks, so a second call replaces the
 * earlier value and a null argument is stored as null. The methods neither read one another's
 * results nor depend on call order. The presenter fields they write cannot be private, since this
 * class reaches them directly. Method and parameter names differ from the field names they fill,
 * so the field each one writes is noted at that method.
 */
package com.mimenex.trading.modules.trading.charts;

import app.trading.assets.ChartViewModel;

import RenbeTo.AccountManager;

import app.assets2.AssetEligibilityChecker;
import app.auth.popup.QuotesOnChartController;
import app.auth.popup.TabManager;
import app.chart.indicators2.ChartIndicatorsManager;
import app.chart.indicators2.IndicatorSettingsCoordinator;
import app.chart.indicators2.ManipulatorRegistry;
import app.chart.timeframe.ChartTypeCoordinator;
import app.core2.ServerTimeProvider;
import app.daterange.VisibleRangeHolder;
import app.deals2.DealsSyncManager;
import app.deals2.PendingDealsTracker;
import app.drawing.annotations.DrawingToolAnnotationsController;
import app.network4.ConnectionManager;
import app.ohlc.MarketDataCache;
import app.ohlc.OhlcSubscriptionManager;
import app.sheet.SheetController;
import chart.toolbar.education.EducationBadgeController;
import chart.type.ui.ChartTypeManager;
import crosshair.CrosshairDrawingToolPresenter;
import dagger.MembersInjector;

/**
 * Static methods cannot use the class's own type parameter, so each method declares its own T with
 * the same ChartFragment bound. This lets one setter serve presenters of any fragment subtype.
 */
public final class ChartPresenterMembersInjector<T extends ChartFragment<?, ?>> {
    /**
     * Writes the DealsSyncManager into activeDealsLoader.
     */
    public static <T extends ChartFragment<?, ?>> void injectDataSource(ChartPresenter<T> instance,
            DealsSyncManager dataSource) {
        instance.activeDealsLoader = dataSource;
    }

    /**
     * Writes the ChartLoadingMonitor into chartLoadingUsecase.
     */
    public static <T extends ChartFragment<?, ?>> void injectRenderer(ChartPresenter<T> instance,
            ChartLoadingMonitor renderer) {
        instance.chartLoadingUsecase = renderer;
    }

    /**
     * Writes the EducationBadgeController into chartToolbarBadgesObserver.
     */
    public static <T extends ChartFragment<?, ?>> void injectRouter(ChartPresenter<T> instance,
            EducationBadgeController router) {
        instance.chartToolbarBadgesObserver = router;
    }

    /**
     * Writes the DrawingToolAnnotationsController into drawingToolAnnotationsManager.
     */
    public static <T extends ChartFragment<?, ?>> void injectScheduler(ChartPresenter<T> instance,
            DrawingToolAnnotationsController scheduler) {
        instance.drawingToolAnnotationsManager = scheduler;
    }

    public static <T extends ChartFragment<?, ?>> void injectClock(ChartPresenter<T> instance,
            IndicatorSettingsCoordinator clock) {
        instance.indicatorSettingsCoordinator = clock;
    }

    /**
     * Writes the CrosshairDrawingToolPresenter into crosshairModifierInteractor.
     */
    public static <T extends ChartFragment<?, ?>> void injectInfoProvider(ChartPresenter<T> instance,
            CrosshairDrawingToolPresenter infoProvider) {
        instance.crosshairModifierInteractor = infoProvider;
    }

    /**
     * Writes the VisibleRangeHolder into chartVisibleRangeController.
     */
    public static <T extends ChartFragment<?, ?>> void injectPriceSource(ChartPresenter<T> instance,
            VisibleRangeHolder priceSource) {
        instance.chartVisibleRangeController = priceSource;
    }

    /**
     * Writes the QuotesOnChartController into chartAvailabilityObserver.
     */
    public static <T extends ChartFragment<?, ?>> void injectComponent(ChartPresenter<T> instance,
            QuotesOnChartController component) {
        instance.chartAvailabilityObserver = component;
    }

    public static <T extends ChartFragment<?, ?>> void injectFeed(ChartPresenter<T> instance,
            TabManager feed) {
        instance.tabManager = feed;
    }

    /**
     * Writes the DealPriceRange into tradingDealsRatesCalculator.
     */
    public static <T extends ChartFragment<?, ?>> void injectViewState(ChartPresenter<T> instance,
            DealPriceRange viewState) {
        instance.tradingDealsRatesCalculator = viewState;
    }

    /**
     * Writes the ChartTypeCoordinator into timeFrameController.
     */
    public static <T extends ChartFragment<?, ?>> void injectTicker(ChartPresenter<T> instance,
            ChartTypeCoordinator ticker) {
        instance.timeFrameController = ticker;
    }

    public static <T extends ChartFragment<?, ?>> void injectHandler(ChartPresenter<T> instance,
            ConnectionManager handler) {
        instance.connectionManager = handler;
    }

    public static <T extends ChartFragment<?, ?>> void injectStore(ChartPresenter<T> instance,
            SheetController store) {
        instance.sheetController = store;
    }

    public static <T extends ChartFragment<?, ?>> void injectIndicatorsManager(
            ChartPresenter<T> instance, ChartIndicatorsManager indicatorsManager) {
        instance.indicatorsManager = indicatorsManager;
    }

    /**
     * Writes the ServerTimeProvider into serverTimeProvider.
     */
    public static <T extends ChartFragment<?, ?>> void injectMapper(ChartPresenter<T> instance,
            ServerTimeProvider mapper) {
        instance.serverTimeProvider = mapper;
    }

    /**
     * Writes the AccountManager into accountTypeManager.
     */
    public static <T extends ChartFragment<?, ?>> void injectNavigator(ChartPresenter<T> instance,
            AccountManager navigator) {
        instance.accountTypeManager = navigator;
    }

    /**
     * Writes the AssetEligibilityChecker into assetsEnabledUseCase.
     */
    public static <T extends ChartFragment<?, ?>> void injectFormatter(ChartPresenter<T> instance,
            AssetEligibilityChecker formatter) {
        instance.assetsEnabledUseCase = formatter;
    }

    /**
     * Writes the PendingDealsTracker into dealsInitializeController.
     */
    public static <T extends ChartFragment<?, ?>> void injectPreferences(ChartPresenter<T> instance,
            PendingDealsTracker preferences) {
        instance.dealsInitializeController = preferences;
    }

    /**
     * Writes the MarketDataCache into quotesDataManager.
     */
    public static <T extends ChartFragment<?, ?>> void injectRepository(ChartPresenter<T> instance,
            MarketDataCache repository) {
        instance.quotesDataManager = repository;
    }

    /**
     * Writes the ChartViewModel into chartStateController.
     */
    public static <T extends ChartFragment<?, ?>> void injectAnalyticsSink(
            ChartPresenter<T> instance, ChartViewModel analyticsSink) {
        instance.chartStateController = analyticsSink;
    }

    /**
     * Writes the ManipulatorRegistry into indicatorChartRouter.
     */
    public static <T extends ChartFragment<?, ?>> void injectProvider(ChartPresenter<T> instance,
            ManipulatorRegistry provider) {
        instance.indicatorChartRouter = provider;
    }

    /**
     * Writes the OhlcSubscriptionManager into assetQuotesContainer.
     */
    public static <T extends ChartFragment<?, ?>> void injectResolver(ChartPresenter<T> instance,
            OhlcSubscriptionManager resolver) {
        instance.assetQuotesContainer = resolver;
    }

    /**
     * Writes the ChartTypeManager into chartTypeController.
     */
    public static <T extends ChartFragment<?, ?>> void injectComponentHolder(
            ChartPresenter<T> instance, ChartTypeManager componentHolder) {
        instance.chartTypeController = componentHolder;
    }
}
