/*
 * Checks that a badge group counts how many of its sections have a positive count, both in
 * `getSortOrder` and in `observeCount`. Its per-section counts can be looked up by type. Counters
 * are backed by mutable flows, so the test can change a section's count and see the group follow
 * it.
 */
package app.badge3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeCounterGroupTest {

    /**
     * A test counter whose sort order and observed count both come from its flow's current value.
     */
    private class Counter(override val type: SettingsSection, count: Int) : SettingsItem {
        val flow = MutableStateFlow(count)
        override fun getSortOrder(): Int = flow.value
        override fun observeCount(): Flow<Int> = flow
    }

    private class SettingsGroup(counters: Set<SettingsItem>) : BadgeCounterGroup(counters) {
        override val type = SettingsSection.SETTINGS
    }

    @Test
    fun theGroupBadgeCountsTheSectionsThatHaveSomethingToShow() = runBlocking {
        val appearance = Counter(SettingsSection.APPEARANCE, 3)
        val calendar = Counter(SettingsSection.CALENDAR, 0)
        val bonuses = Counter(SettingsSection.BONUSES, 5)
        val group = SettingsGroup(setOf(appearance, calendar, bonuses))

        // Appearance (3) and bonuses (5) are positive and calendar (0) is not, so two sections
        // count.
        assertEquals(2, group.getSortOrder())
        assertEquals(2, group.observeCount().first())

        calendar.flow.value = 1
        appearance.flow.value = 0
        // Now calendar (1) and bonuses (5) count and appearance (0) does not, so the total stays
        // 2.
        assertEquals(2, group.observeCount().first())
        // Only the requested types are returned, each with its current count.
        assertEquals(mapOf(SettingsSection.CALENDAR to 1, SettingsSection.BONUSES to 5),
            group.getCountsByType(listOf(SettingsSection.CALENDAR, SettingsSection.BONUSES)))
    }

    /**
     * Marathon has no counter in the group, so the lookup throws instead of leaving that section
     * out.
     */
    @Test(expected = IllegalArgumentException::class)
    fun askingForASectionWithoutACounterFails() {
        SettingsGroup(setOf(Counter(SettingsSection.APPEARANCE, 1)))
            .getCountsByType(listOf(SettingsSection.APPEARANCE, SettingsSection.MARATHON))
    }
}
