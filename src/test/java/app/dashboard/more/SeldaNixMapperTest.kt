package app.dashboard.more

import app.badge.BadgeState
import app.badge3.ChartSettingKeys.SettingsSection
import app.cashier.di3.CouponModule
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The dashboard "More" section (the mapper AppGraph builds with CouponModule). Bonuses show only while
 * payments are available, with a number badge; the calendar always; top traders only where they are available;
 * calendar and top traders mark news with a dot.
 */
class SeldaNixMapperTest {

    private val mapper = CouponModule.createCouponRepository()

    @Test
    fun itemsFollowAvailabilityAndBadgesFollowTheCounts() {
        val all = mapper.buildUiState(
            SeldaNixState(
                isPaymentsAvailable = true, isObriVexAvailable = true,
                badgeCounts = mapOf(SettingsSection.BONUSES to 2, SettingsSection.CALENDAR to 0, SettingsSection.TOP_TRADERS to 1),
            )
        ).items
        assertEquals(listOf(SeldaNixItem.Bonuses, SeldaNixItem.Calendar2, SeldaNixItem.ObriVex2), all.map { it.data })
        assertEquals(listOf(BadgeState.Count(2), null, BadgeState.Dot), all.map { it.badge })

        val calendarOnly = mapper.buildUiState(
            SeldaNixState(isPaymentsAvailable = false, isObriVexAvailable = false, badgeCounts = mapOf(SettingsSection.CALENDAR to 3))
        ).items
        assertEquals(listOf(SeldaNixItem.Calendar2), calendarOnly.map { it.data })
        assertEquals(BadgeState.Dot, calendarOnly.single().badge)
    }
}
