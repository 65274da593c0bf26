package app.profile.status2

import RalleTia.StatusTabsVO
import app.balance.RealBalanceMenuListItem
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.profile.status.StatusSectionVO
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import profile.items.ProfileInfoListItemVO

/**
 * The profile status screen's content (AppGraph.profileStatusViewMapper, used by ProfileStatusViewModel):
 * profile info, the real balance when payments are on, the status tabs with the chosen one marked and its section;
 * "upgrade" only for a status above the user's.
 */
@RunWith(AppHostRunner::class)
class ProfileStatusViewMapperTest {

    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    private fun status(name: String, deposits: Long) =
        Status(name, Status.Type.PERMANENT, Status.Criteria(deposits, 0, null), null)

    @Test
    fun sectionsFollowTheStateAndUpgradeOnlyForAHigherStatus() {
        val mapper = component().graph.profileStatusViewMapper
        val profile = PassportProfile(
            id = 7, avatar = null, firstName = null, lastName = null, nickname = null, registeredAt = Date(0),
            email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
            isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
        )
        val standard = status(Status.Name.standard, 10_000)
        val gold = status(Status.Name.gold, 50_000)
        val user = UserStatus(Status.Name.standard, Status.Type.PERMANENT, null, UserStatus.Progress(20_000, 0, 1), null)

        val goldChosen = mapper.mapState(ProfileStatusState(profile, true, true, user, listOf(standard, gold), null, gold))
        val items = goldChosen.listItems
        assertEquals(ProfileInfoListItemVO("ProfileInfo", "ada@example.com", "7"), items[0])
        assertTrue(items[1] is RealBalanceMenuListItem)
        assertEquals(listOf(false, true), (items[2] as StatusTabsVO).statusTabVOs.map { it.isSelected })
        assertTrue(items[3] is StatusSectionVO)
        assertEquals(4, items.size)
        assertTrue(goldChosen.isUpgradeButtonVisible)

        val ownChosen = mapper.mapState(ProfileStatusState(profile, false, false, user, listOf(standard, gold), null, standard))
        assertEquals(1, ownChosen.listItems.size)
        assertFalse(ownChosen.isUpgradeButtonVisible)
    }
}
