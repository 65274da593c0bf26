/*
 * Assembles the calendar screens' mappers, pagers and use cases; each provider calls one
 * constructor and returns a new object per call. Data starts at the CalendarApi built on
 * ApiServices, goes through CalendarCoreModule's repositories into use cases such as
 * CalendarPostsUseCase and EntityDetailsProvider, and ends in mappers such as CalendarStateMapper
 * and EconomicStateMapper. AssetRepository and CalendarItemMapper sit at the centre. The item
 * mapper needs the asset repository, and four other providers need the item mapper, so both are
 * built first and the caller passes the same instance to each consumer that should share it.
 */
package app.calendar.di

import android.content.Context
import app.assets.AssetItemMapper
import app.assets2.AssetsByToolStore
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetVisibilityPolicy
import app.auth.popup.AssetSelector
import app.calendar.AssetRepository
import app.calendar.CalendarApi
import app.calendar.CalendarAvailabilityUseCase
import app.calendar.CalendarBadgeProvider
import app.calendar.CalendarItemMapper
import app.calendar.UnseenCalendarUseCase
import app.calendar.sidebar.CalendarPostsUseCase
import app.calendar.sidebar.CalendarRepository
import app.calendar2.CryptoCalendarImageLookup
import app.calendar2.EntityDetailsProvider
import calendar2.EconomicStateMapper
import app.crypto.CryptoStateMapper
import app.datetime.DateFormatter
import app.network.ApiServices
import app.sheet.SheetController
import app.status.StatusViewModel
import app.trading.account.TradingStateUseCase
import app.trading.calendar.CalendarSheetOpener
import calendar.economic.CalendarDates
import calendar.economic.CalendarNewsStrings
import calendar.economic.DayHeaderBuilder
import calendar.economic.EconomicCalendarPager
import calendar.economic.EconomicRepository
import calendar.entitydetails.ui.CalendarAssetsMapper
import calendar.presentation.CalendarStateMapper
import calendar.preview2.CalendarPreviewMapper
import E8y1hj8mPlafT4Fz65HTbLueOf.CalendarTypesRepository
import kotlinx.coroutines.CoroutineScope
import system.calendar.state.SystemCalendarUiMapper

class CalendarViewModule {


    /**
     * Needs CalendarItemMapper, CryptoCalendarImageLookup, AssetRepository and
     * CalendarAssetsMapper built first; the assets mapper also wraps an AssetRepository, so the
     * same instance can be given to both.
     */
    fun provideCalendarCardsViewModel(
        dateFormatter: DateFormatter,
        calendarCardMapper: CalendarItemMapper,
        cryptoPostImageUseCase: CryptoCalendarImageLookup,
        calendarAssetsUseCase: AssetRepository,
        assetButtonMapper: CalendarAssetsMapper
    ): CalendarStateMapper {
        return CalendarStateMapper(
            dateFormatter = dateFormatter,
            calendarCardMapper = calendarCardMapper,
            cryptoPostImageUseCase = cryptoPostImageUseCase,
            calendarAssetsUseCase = calendarAssetsUseCase,
            assetButtonMapper = assetButtonMapper
        )
    }

    /**
     * The arguments are positional, so their order must match AssetRepository's constructor; the
     * result is an input to provideCalendarCardMapper, provideCalendarAssetsMapper and
     * provideCalendarCardsViewModel.
     */
    fun provideCalendarAssetsUseCase(
        assetsUseCase: AssetsByToolStore,
        assetsEnabledUseCase: AssetEligibilityChecker
    ): AssetRepository {
        return AssetRepository(assetsUseCase, assetsEnabledUseCase)
    }

    /**
     * Being internal, this provider can be called only from within the same Kotlin module.
     */
    internal fun provideCalendarCardMapperUseCase(calendarCardMapper: CalendarItemMapper): CryptoStateMapper {
        return CryptoStateMapper(calendarCardMapper)
    }

    /**
     * CalendarCoreModule's provideEconomicRepository and provideCryptoRepository2 both take the
     * CalendarApi built here.
     */
    fun provideCalendarLoader(apiServiceProvider: ApiServices): CalendarApi {
        return CalendarApi(apiServiceProvider)
    }

    /**
     * The CalendarRepository comes from CalendarCoreModule.provideCryptoRepository2, and the
     * availability use case comes from provideCalendarStatusUseCase below.
     */
    fun provideCryptoPriceUseCase(
        cryptoRepository: CalendarRepository,
        calendarAvailabilityUseCase: CalendarAvailabilityUseCase
    ): CalendarPostsUseCase {
        return CalendarPostsUseCase(
            cryptoRepository = cryptoRepository,
            calendarAvailabilityUseCase = calendarAvailabilityUseCase
        )
    }


    /**
     * Returns CalendarNewsStrings, built from the Context alone.
     */
    fun provideEconomicDataStore(context: Context): CalendarNewsStrings {
        return CalendarNewsStrings(context)
    }



    /**
     * TradingStateUseCase also goes to CalendarAvailabilityUseCase and CalendarLanterelButton, so
     * one instance can serve all three.
     */
    fun provideTradingSheetPresenter(
        tradingStateUseCase: TradingStateUseCase,
        sheetController: SheetController
    ): CalendarSheetOpener {
        return CalendarSheetOpener(tradingStateUseCase, sheetController)
    }


    /**
     * The arguments are positional, in the order Context, AssetRepository, DateFormatter. The
     * result feeds CryptoStateMapper, CalendarPreviewMapper, CalendarStateMapper and
     * EconomicCalendarPager.
     */
    fun provideCalendarCardMapper(
        context: Context,
        calendarAssetsUseCase: AssetRepository,
        dateFormatter: DateFormatter
    ): CalendarItemMapper {
        return CalendarItemMapper(context, calendarAssetsUseCase, dateFormatter)
    }

    fun provideCalendarDayMapper(calendarCardMapper: CalendarItemMapper): CalendarPreviewMapper {
        return CalendarPreviewMapper(calendarCardMapper)
    }

    /**
     * Takes no arguments, so each call yields an independent instance.
     */
    fun provideCalendarTabState(): SystemCalendarUiMapper {
        return SystemCalendarUiMapper()
    }


    /**
     * A single CalendarDates can be passed to both EconomicCalendarPager and EconomicStateMapper,
     * since both take one.
     */
    fun provideCalendarDates(): CalendarDates {
        return CalendarDates()
    }


    /**
     * The CoroutineScope comes from the caller and is handed to the pager, so its lifetime is set
     * outside this module. EconomicRepository comes from CalendarCoreModule and CalendarDates from
     * provideCalendarDates.
     */
    fun provideEconomicCalendarViewModel(
        scope: CoroutineScope,
        economicRepository: EconomicRepository,
        tabManager: AssetSelector,
        calendarCardMapper: CalendarItemMapper,
        economicDateProvider: CalendarDates
    ): EconomicCalendarPager {
        return EconomicCalendarPager(
            scope = scope,
            economicRepository = economicRepository,
            tabManager = tabManager,
            calendarCardMapper = calendarCardMapper,
            economicDateProvider = economicDateProvider
        )
    }

    /**
     * The arguments are positional: AssetRepository first, then AssetItemMapper.
     */
    fun provideCalendarAssetsMapper(calendarAssetsUseCase: AssetRepository,
                                    assetsMapper: AssetItemMapper): CalendarAssetsMapper {
        return CalendarAssetsMapper(calendarAssetsUseCase,assetsMapper)
    }

    /**
     * Wraps the UnseenCalendarUseCase that CalendarCoreModule builds from CalendarPreferences.
     */
    fun provideUnseenCalendarIndicator(unseenCalendarUseCase: UnseenCalendarUseCase): CalendarBadgeProvider {
        return CalendarBadgeProvider(unseenCalendarUseCase)
    }

    /**
     * Takes the same CalendarRepository type as provideCryptoPriceUseCase and
     * provideCryptoCalendarRepository.
     */
    fun provideCryptoPostImageUseCase(cryptoRepository: CalendarRepository): CryptoCalendarImageLookup {
        return CryptoCalendarImageLookup(cryptoRepository)
    }


    /**
     * DayHeaderBuilder comes from provideEconomicDateStore and CalendarDates from
     * provideCalendarDates, so both are built first.
     */
    fun provideEconomicDayViewModel(
        context: Context,
        dateFormatter: DateFormatter,
        economicDateProvider: CalendarDates,
        dayItemsMapper: DayHeaderBuilder
    ): EconomicStateMapper {
        return EconomicStateMapper(
            context = context,
            dateFormatter = dateFormatter,
            economicDateProvider = economicDateProvider,
            dayItemsMapper = dayItemsMapper
        )
    }


    /**
     * Combines the economic and crypto repositories, which CalendarCoreModule builds from a
     * CalendarApi.
     */
    fun provideCryptoCalendarRepository(
        economicRepository: EconomicRepository,
        cryptoRepository: CalendarRepository
    ): EntityDetailsProvider {
        return EntityDetailsProvider(
            economicRepository = economicRepository,
            cryptoRepository = cryptoRepository
        )
    }

    /**
     * Returns a DayHeaderBuilder built from the Context; provideEconomicDayViewModel consumes it.
     */
    fun provideEconomicDateStore(context: Context): DayHeaderBuilder {
        return DayHeaderBuilder(context)
    }


    /**
     * CalendarPostsUseCase, CalendarTypesRepository and CalendarCoreModule's
     * CalendarLanterelButton take this object. TradingStateUseCase is passed both here and to
     * that button.
     */
    fun provideCalendarStatusUseCase(
        assetAvailabilityUseCase: AssetVisibilityPolicy,
        statusUseCase: StatusViewModel,
        tradingStateUseCase: TradingStateUseCase
    ): CalendarAvailabilityUseCase {
        // The assetAvailabilityUseCase parameter is passed as assetAvailabilityConfig; because the
        // arguments are named, this call keeps compiling if the constructor's parameter order
        // changes.
        return CalendarAvailabilityUseCase(
            assetAvailabilityConfig = assetAvailabilityUseCase,
            statusUseCase = statusUseCase,
            tradingStateUseCase = tradingStateUseCase
        )
    }


    /**
     * Builds CalendarTypesRepository on the availability use case from
     * provideCalendarStatusUseCase.
     */
    fun provideCalendarEventsMapper(calendarAvailabilityUseCase: CalendarAvailabilityUseCase): CalendarTypesRepository {
        return CalendarTypesRepository(calendarAvailabilityUseCase)
    }

}
