package app.verification

import android.content.Intent
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "contact support" on the failed-verification screen (the screen's presenter from the screen component)
 * writes an e-mail about account verification to the support address from remote config.
 */
@RunWith(AppHostRunner::class)
class FailedVerificationTabTest {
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
    fun contactSupportWritesToTheSupportAddressFromRemoteConfig() {
        val root = component()
        ScreenComponentProvider.reset()
        root.remoteConfig.applyConfig(mapOf("verification_support_email" to "verify@example.com"))
        val app = RuntimeEnvironment.getApplication()

        ScreenComponentProvider.requireValue().failedVerificationPresenter().contactSupport()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val letter = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", letter.data!!.scheme)
        assertEquals("verify@example.com", letter.data!!.schemeSpecificPart)
        assertEquals(app.getString(R.string.sumsub_letter_topic), letter.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
