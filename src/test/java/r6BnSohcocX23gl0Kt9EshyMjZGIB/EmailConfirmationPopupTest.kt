package r6BnSohcocX23gl0Kt9EshyMjZGIB

import android.os.Looper
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.popup.EmailConfirmationPopup
import app.popup.PopupType
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.Status
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The e-mail confirmation popup of the app's popup presenters (AppGraph.popupPresenters) shows
 * for a profile whose e-mail is not verified, at once when it was never shown, and records when it was shown so
 * that the next one waits an hour.
 */
@RunWith(AppHostRunner::class)
class EmailConfirmationPopupTest {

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

    private fun idleUntil(condition: () -> Boolean) = ServerRule.runUntil(5_000, condition)

    @Test
    fun anUnverifiedEmailGetsThePopupOnceAnHour() {
        val root = component()
        val graph = root.graph
        graph.tabManager.selectAsset(
            BinAsset(
                id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                status = Status("free", "free", Status.Criteria(null, 0, null), null),
                enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80, personalPaymentRate = null,
                paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
            )
        )
        val unverified = PassportProfile(
            id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
            email = "ada@example.com", isEmailVerified = false, phone = null, isPhoneVerified = false, isDocsVerified = null,
            isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
        )
        runBlocking { root.userProfileManager.updateProfiles(unverified, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
        idleUntil { root.userProfileManager.passportProfile == unverified }

        val before = System.currentTimeMillis()
        graph.popupPresenters.filterIsInstance<PopupScheduler>().single().start()
        idleUntil { graph.popupManager.hasPopup(PopupType.EMAIL_CONFIRMATION) }

        val popup = graph.popupManager.findPopupByType(PopupType.EMAIL_CONFIRMATION)
        assertTrue(popup is EmailConfirmationPopup)
        assertTrue(graph.popupPreferences.lastEmailConfirmationPopupShowTimeMs >= before)

        graph.popupManager.removePopup(popup!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(graph.popupManager.findPopupByType(PopupType.EMAIL_CONFIRMATION))
    }
}
