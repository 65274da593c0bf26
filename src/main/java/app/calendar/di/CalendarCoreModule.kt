/*
 * Builds the calendar's core repositories, settings and use cases; each provider calls one
 * constructor with its arguments and returns a new instance on every call, so the caller decides
 * whether consumers share one object. CalendarPreferences feeds the system-calendar repository,
 * the events settings and the unseen-calendar use case. CalendarApi feeds both EconomicRepository
 * and CalendarRepository.
 */
package app.calendar.di

import android.content.Context
import app.calendar.CalendarApi
import app.calendar.CalendarAvailabilityUseCase
import app.calendar.CalendarEventsSettings
import app.calendar.CalendarPreferences
import app.calendar.CalendarLanterelButton
import app.calendar.UnseenCalendarUseCase
import app.calendar.sidebar.CalendarRepository
import app.trading.account.TradingStateUseCase
import calendar.economic.EconomicRepository
import systemcalendar.SystemCalendarLoader
import systemcalendar.SystemCalendarRepository

class CalendarCoreModule {


    /**
     * Needs the SystemCalendarRepository from provideSystemCalendarRepository, so that repository
     * has to be built before the loader.
     */
    fun provideSystemCalendarLoader(context: Context,systemCalendarRepository: SystemCalendarRepository): SystemCalendarLoader {
        return SystemCalendarLoader(context,systemCalendarRepository)
    }

    fun provideSystemCalendarRepository(calendarPrefs: CalendarPreferences): SystemCalendarRepository {
        return SystemCalendarRepository(calendarPrefs)
    }

    fun provideCalendarSettingsRepository(calendarPrefs: CalendarPreferences): CalendarEventsSettings {
        return CalendarEventsSettings(calendarPrefs)
    }

    fun provideEconomicRepository(calendarLoader: CalendarApi): EconomicRepository {
        return EconomicRepository(calendarLoader)
    }


    fun provideUnseenCalendarRepository(calendarPrefs: CalendarPreferences): UnseenCalendarUseCase {
        return UnseenCalendarUseCase(calendarPrefs)
    }

    /**
     * Returns a CalendarRepository built on the CalendarApi, the same input type
     * provideEconomicRepository takes; CalendarViewModule passes this repository to
     * CalendarPostsUseCase, CryptoCalendarImageLookup and EntityDetailsProvider.
     */
    fun provideCryptoRepository2(calendarLoader: CalendarApi): CalendarRepository {
        return CalendarRepository(calendarLoader)
    }

    /**
     * Needs the CalendarEventsSettings from provideCalendarSettingsRepository and the availability
     * use case from CalendarViewModule.provideCalendarStatusUseCase, so both are built first.
     */
    fun provideCalendarAvailabilityState(calendarAvailabilityUseCase: CalendarAvailabilityUseCase,
                                         tradingStateUseCase: TradingStateUseCase,
                                         calendarSettingsRepository: CalendarEventsSettings): CalendarLanterelButton {
        return CalendarLanterelButton(calendarAvailabilityUseCase,
            tradingStateUseCase,
            calendarSettingsRepository)
    }


}
