/*
 * Builds CalendarEntityDetailsViewModel instances from an event id and a news type plus eleven
 * other dependencies. The component holds one Provider per dependency, all set once through
 * create. On each call, provideEntity takes a value from every provider with get() and passes
 * them, with the id and type, to the static buildEntity. buildEntity only forwards its arguments
 * to the view model constructor. Callers that already have the dependencies can call buildEntity
 * directly and skip the providers.
 */
package app.calendar2;

import app.calendar.AssetRepository;

import app.assets.AssetsController;

import app.trading.account.TradingStateFactory;

import com.mimenex.trading.common.analitycs.EconomicCalendarEvents;

import app.tabs.TabNavigator;

import calendar.presentation.CalendarStateMapper;

import systemcalendar.CalendarInfoStatusProvider;

import app.sheet.SheetController;

import app.lanterel.orientation.LanterelScreenOrientationController;

import app.calendar.CalendarNewsType;

import DorlaTor.ExpirationOptionSource;

import dagger.internal.Provider;

public final class CalendarEntityComponent {
    /**
     * Providers are kept without being asked for a value, so building the component produces no
     * dependency; get() on each one runs only inside provideEntity.
     */
    private final Provider<CalendarStateMapper> fragmentInjector;
    private final Provider<TradingStateFactory> entityProvider;
    private final Provider<EntityDetailsProvider> detailsProvider;
    private final Provider<AssetRepository> calendarProvider;
    private final Provider<CalendarInfoStatusProvider> eventProvider;
    private final Provider<AssetsController> dateProvider;
    private final Provider<ExpirationOptionSource> timeProvider;
    private final Provider<TabNavigator> resourceProvider;
    private final Provider<SheetController> colorProvider;
    private final Provider<LanterelScreenOrientationController> labelProvider;
    private final Provider<EconomicCalendarEvents> analyticsTracker;

    /**
     * Private, so instances come only through create; each argument is stored as given.
     */
    private CalendarEntityComponent(Provider<CalendarStateMapper> fragmentInjector,
                                       Provider<TradingStateFactory> entityProvider,
                                       Provider<EntityDetailsProvider> detailsProvider,
                                       Provider<AssetRepository> calendarProvider,
                                       Provider<CalendarInfoStatusProvider> eventProvider,
                                       Provider<AssetsController> dateProvider,
                                       Provider<ExpirationOptionSource> timeProvider,
                                       Provider<TabNavigator> resourceProvider,
                                       Provider<SheetController> colorProvider,
                                       Provider<LanterelScreenOrientationController> labelProvider,
                                       Provider<EconomicCalendarEvents> analyticsTracker) {
        this.fragmentInjector = fragmentInjector;
        this.entityProvider = entityProvider;
        this.detailsProvider = detailsProvider;
        this.calendarProvider = calendarProvider;
        this.eventProvider = eventProvider;
        this.dateProvider = dateProvider;
        this.timeProvider = timeProvider;
        this.resourceProvider = resourceProvider;
        this.colorProvider = colorProvider;
        this.labelProvider = labelProvider;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * The eleven parameters all have different types, so passing two providers in the wrong order
     * fails to compile instead of wiring the wrong dependency.
     */
    public static CalendarEntityComponent create(
        Provider<CalendarStateMapper> fragmentInjector,
        Provider<TradingStateFactory> entityProvider,
        Provider<EntityDetailsProvider> detailsProvider,
        Provider<AssetRepository> calendarProvider,
        Provider<CalendarInfoStatusProvider> eventProvider,
        Provider<AssetsController> dateProvider,
        Provider<ExpirationOptionSource> timeProvider,
        Provider<TabNavigator> resourceProvider,
        Provider<SheetController> colorProvider,
        Provider<LanterelScreenOrientationController> labelProvider,
        Provider<EconomicCalendarEvents> analyticsTracker
    ) {
        return new CalendarEntityComponent(
            fragmentInjector,
            entityProvider,
            detailsProvider,
            calendarProvider,
            eventProvider,
            dateProvider,
            timeProvider,
            resourceProvider,
            colorProvider,
            labelProvider,
            analyticsTracker
        );
    }

    /**
     * eventId and type come first, then the dependencies in the same order as the fields. Adding a
     * dependency means changing this signature, the constructor call below, provideEntity, create
     * and the private constructor together.
     */
    public static CalendarEntityDetailsViewModel buildEntity(
        String eventId,
        CalendarNewsType type,
        CalendarStateMapper fragmentInjector,
        TradingStateFactory entityProvider,
        EntityDetailsProvider detailsProvider,
        AssetRepository calendarProvider,
        CalendarInfoStatusProvider eventProvider,
        AssetsController dateProvider,
        ExpirationOptionSource timeProvider,
        TabNavigator resourceProvider,
        SheetController colorProvider,
        LanterelScreenOrientationController labelProvider,
        EconomicCalendarEvents analyticsTracker
    ) {
        // The argument order must follow the view model constructor's parameter order; for
        // example, eventId and type are the first two arguments in both.
        return new CalendarEntityDetailsViewModel(
            eventId,
            type,
            fragmentInjector,
            entityProvider,
            detailsProvider,
            calendarProvider,
            eventProvider,
            dateProvider,
            timeProvider,
            resourceProvider,
            colorProvider,
            labelProvider,
            analyticsTracker
        );
    }

    /**
     * Reads every provider again on each call, so two view models built one after the other each
     * get whatever their providers return at that moment. SessionProviderFactory.create reaches
     * the view model through this method.
     */
    public CalendarEntityDetailsViewModel provideEntity(String eventId, CalendarNewsType type) {
        return buildEntity(
            eventId,
            type,
            fragmentInjector.get(),
            entityProvider.get(),
            detailsProvider.get(),
            calendarProvider.get(),
            eventProvider.get(),
            dateProvider.get(),
            timeProvider.get(),
            resourceProvider.get(),
            colorProvider.get(),
            labelProvider.get(),
            analyticsTracker.get()
        );
    }
}
