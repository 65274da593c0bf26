/*
 * Reports Hall of Fame events through UserEventCatcher, tagging each one with the week start date
 * the caller passes in. All three methods build their parameters with withWeekDate. The page-open
 * event also records the entry source and the user's status from StatusUseCase.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent
import com.mimenex.trading.common.analitycs.StatusUseCase
import java.util.Date

class HallOfFameEventTracker(
    private val userEventCatcher: UserEventCatcher,
    private val statusUseCase: StatusUseCase,
) {

    fun trackPageOpen(from: String, beginAtDate: Date) {


        userEventCatcher.trackEvent(
            AnalyticsEvent.HALL_OF_FAME_PAGE_OPEN,
            withWeekDate(
                beginAtDate,
                "from" to from,
                "status" to statusUseCase.getStatus().name
            )
        )

    }

    fun trackInfoShown(beginAtDate: Date) {


        userEventCatcher.trackEvent(
            AnalyticsEvent.HALL_OF_FAME_INFO_SHOWN,
            withWeekDate(
                beginAtDate
            )
        )

    }

    fun trackUserInTopNotificationShown(beginAtDate: Date) {


        userEventCatcher.trackEvent(
            AnalyticsEvent.HALL_OF_FAME_USER_IN_TOP_NOTIFICATION_SHOWN,
            withWeekDate(
                beginAtDate
            )
        )

    }

    /**
     * week_date is listed after the varargs, so it replaces any caller pair with the same key.
     * Date.toString formats the date in the JVM default time zone.
     */
    private fun withWeekDate(
        beginAtDate: Date,
        vararg params: Pair<String, String>
    ): Map<String, Any> = mapOf(*params, "week_date" to beginAtDate.toString())

    companion object
}

/**
 * Only trackPageOpen calls this, so only page opens depend on requireUserStatus.
 */
private fun StatusUseCase.getStatus() = requireUserStatus()
