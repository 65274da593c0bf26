package com.mimenex.trading.modules.profile.confirmation

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.ServerRule
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The e-mail confirmation modal's presenter (ScreenComponent.emailConfirmationPresenter) tells whether the
 * loaded profile's e-mail is verified.
 */
@RunWith(AppHostRunner::class)
class EmailConfirmationPresenterTest {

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

    private fun profile(verified: Boolean) = PassportProfile(
        id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
        email = "ada@example.com", isEmailVerified = verified, phone = null, isPhoneVerified = false, isDocsVerified = null,
        isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
    )

    private fun load(root: TradingComponent, passport: PassportProfile) {
        runBlocking { root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
        ServerRule.runUntil(5_000) { root.userProfileManager.passportProfile == passport && root.userProfileManager.monolithProfile != null }
    }

    @Test
    fun isEmailVerifiedFollowsTheProfile() {
        val root = component()
        val presenter = ScreenComponentProvider.requireValue().emailConfirmationPresenter()

        // no confirmation link was ever sent
        load(root, profile(verified = false))
        assertFalse(presenter.isEmailVerified())

        load(root, profile(verified = true))
        assertTrue(presenter.isEmailVerified())
    }
}
