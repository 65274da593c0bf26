/*
 * Internal factory functions for profile status analytics and mappers, each returning a new
 * instance per call. The mappers form a chain. StatusInfoMapper, built from a Context, goes with a
 * DateFormatter into StatusUiMapper. That result, StatusTabsMapper and a MoneyFormatter then go
 * into ProfileStatusViewMapper. Callers must therefore create the inner mappers before the outer
 * ones.
 */
package factories

import android.content.Context
import app.datetime.DateFormatter
import app.money.MoneyFormatter
import app.profile.status2.ProfileStatusViewMapper
import app.profile.status2.StatusInfoMapper
import app.profile.status2.StatusTabsMapper
import app.profile.status2.StatusUiMapper
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics
import profile.toolbar.ProfileStatusToolbarMapper

internal object StatusModule {

    /**
     * Wraps the event catcher in a ProfileStatusAnalytics.
     */
    fun createUserEventTracker(
        userEventCatcher: UserEventCatcher,
    ): ProfileStatusAnalytics {
        return ProfileStatusAnalytics(userEventCatcher)
    }

    fun createStatusListMapper(
        moneyFormatter: MoneyFormatter,
        statusTabsMapper: StatusTabsMapper,
        statusSectionMapper: StatusUiMapper,
    ): ProfileStatusViewMapper {
        return ProfileStatusViewMapper(
            moneyFormatter,
            statusTabsMapper,
            statusSectionMapper,
        )
    }

    fun createStatusTabsMapper(): StatusTabsMapper {
        return StatusTabsMapper()
    }

    fun createStatusSectionMapper(
        dateFormatter: DateFormatter,
        statusInfoMapper: StatusInfoMapper,
    ): StatusUiMapper {
        return StatusUiMapper(
            dateFormatter,
            statusInfoMapper,
        )
    }

    /**
     * Returns a ProfileStatusToolbarMapper, which is built with no arguments.
     */
    fun createStatusTextMapper(): ProfileStatusToolbarMapper {
        return ProfileStatusToolbarMapper()
    }

    /**
     * The only mapper in this module that takes an Android Context.
     */
    fun createStatusInfoMapper(
        context: Context,
    ): StatusInfoMapper {
        return StatusInfoMapper(context)
    }
}
