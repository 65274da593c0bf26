package app.paywall2

import android.content.Intent
import android.net.Uri
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The "go to main app" paywall (AppGraph.goToMainAppPaywallUseCase, and its presenter from the screen
 * component) shows what is still to deposit for VIP, and its button opens the standard app's link from remote config.
 */
@RunWith(AppHostRunner::class)
class GoToMainAppPaywallTest {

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

    @Test
    fun thePaywallShowsTheVipDepositStillNeededAndOpensTheStandardApp() {
        val root = component()
        val user = UserStatus(Status.Name.gold, Status.Type.PERMANENT, null, UserStatus.Progress(30_000, 0, 2), null)
        val statuses = listOf(
            Status(Status.Name.gold, Status.Type.PERMANENT, Status.Criteria(20_000, 0, null), null),
            Status(Status.Name.vip, Status.Type.PERMANENT, Status.Criteria(250_000, 0, null), null),
        )
        runBlocking { root.statusDataStore.saveStatusData(StatusData(user, statuses)) }
        ServerRule.runUntil(5_000) { root.statusViewModel.getUserStatus() != null }

        assertEquals("Deposit 2,200", root.graph.goToMainAppPaywallUseCase.buildPaywallModel().depositButtonText)

        root.remoteConfig.applyConfig(mapOf("standard_app_link" to "https://play.example.com/store/apps/details?id=com.mimenex"))
        ScreenComponentProvider.reset()
        ScreenComponentProvider.requireValue().goToMainAppPaywallPresenter().onPurchaseClicked("vip")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://play.example.com/store/apps/details?id=com.mimenex"), opened.data)
    }
}
