/*
 * Builds the stat-help rules click by hand. Its presenter gets a sheet controller whose
 * manipulator only records calls, and a link sharer that opens pages through a custom-tabs
 * launcher. The link builder reads an in-memory remote config whose strings come from applyConfig.
 * One test sets a host and path and expects the started intent's URL plus a single dismiss. The
 * other sets nothing and expects an IllegalArgumentException, with no activity started and no
 * sheet call.
 */
package com.mimenex.trading.modules.invitefriend.screen.referrer.help

import NorraFen.RemoteConfig
import WellaRo.RemoteConfigReader
import android.app.Application
import app.activity.ActivityTracker
import app.browser.tabs.CustomTabsLauncher
import app.invite.InviteLinkSharer
import app.money.StatusUseCase
import app.mvp.ScopeProvider
import app.navigation.FragmentScreen
import app.sheet.SheetController
import app.sheet.SheetManipulator
import invitefriend2.InviteLinkBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules link of the referrer-stats help sheet opens the invite-friend rules page, then closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendStatHelpTest {

    /**
     * A getter, so every use reads the application Robolectric currently holds.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Each manipulator call appends its name here in order, so tests can assert exactly which
     * sheet actions ran.
     */
    private val sheetCalls = mutableListOf<String>()

    /**
     * getString serves values put in by applyConfig and falls back to the default; fetchConfig
     * does nothing, and the other getters always return their defaults.
     */
    private val remoteConfig = object : RemoteConfig() {
        override fun getString(key: String, defaultValue: String) = getConfig()[key] ?: defaultValue
        override suspend fun fetchConfig() = Unit
        override fun getLong(key: String, defaultValue: Long) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getInt() = 0
    }

    /**
     * lazy builds the whole chain on the first rulesClick() call.
     */
    private val rulesClick by lazy { InviteFriendStatHelpOnRulesClick(
        InviteFriendStatHelpPresenter(
            ScopeProvider(StatusUseCase()),
            SheetController().apply {
                setManipulator(object : SheetManipulator {
                    override fun show(screen: FragmentScreen) { sheetCalls += "show" }
                    override fun replace(screen: FragmentScreen) { sheetCalls += "replace" }
                    override fun dismiss() { sheetCalls += "dismiss" }
                })
            },
            InviteLinkSharer(
                CustomTabsLauncher(app, app.resources.displayMetrics, ActivityTracker()),
                InviteLinkBuilder(RemoteConfigReader(remoteConfig), remoteConfig),
            ),
        ),
    ) }

    @Test
    fun theRulesLinkOpensTheRulesPageOnTheWebHostAndClosesTheSheet() {
        remoteConfig.applyConfig(mapOf("web_rotator_host" to "trade.example", "invite_friend_rules_path" to "/en/invite/rules"))

        rulesClick()

        // Robolectric's shadow hands back the intent the launcher started, whose data is the rules
        // URL.
        assertEquals("https://trade.example/en/invite/rules", shadowOf(app).nextStartedActivity.dataString)
        // Only dismiss is recorded, so the sheet was neither shown nor replaced.
        assertEquals(listOf("dismiss"), sheetCalls)
    }

    @Test
    fun withoutAWebHostNothingOpensAndTheSheetStays() {
        try {
            // With no config applied, the host is the default string.
            rulesClick()
            // fail throws AssertionError, which the catch below does not take, so a click that
            // returns normally fails the test.
            fail("an empty host must not make a link")
        } catch (e: IllegalArgumentException) {
            // The exception comes before any page opens or the sheet is dismissed.
            assertNull(shadowOf(app).nextStartedActivity)
            assertEquals(emptyList<String>(), sheetCalls)
        }
    }
}
