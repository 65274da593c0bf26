package app.profile2

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.mimenex.trading.ServerRule

/**
 * The edit-profile form of the app (AppGraph.profileEditor) is filled from the loaded profiles; only a
 * real change enables saving; the e-mail and the country are checked apart from the personal fields; a verified
 * e-mail and verified documents lock their fields.
 */
@RunWith(AppHostRunner::class)
class ProfileEditorTest {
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
    fun theFormComesFromTheProfileAndOnlyRealChangesCount() {
        val root = component()
        val passport = PassportProfile(
            id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
            email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = true,
            isPersonalDataLocked = false, birthday = "1990-01-02", registrationCountryIso = "TR", mode = 0,
        )
        runBlocking {
            root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false))
        }
        ServerRule.runUntil(5_000) { root.userProfileManager.passportProfile == passport && root.userProfileManager.monolithProfile != null }
        val editor = root.graph.profileEditor

        val form = editor.createProfileEditingVO()!!
        assertEquals(ProfileEditingVO("7", "Ada", "", "1990-01-02", "ada@example.com", "TR", "Turkey",
            isEmailFieldBlocked = true, isConfirmEmailButtonEnabled = false, isProfileFieldsBlocked = true), form)

        assertFalse(editor.isProfileChanged(form, ignoreEmail = false))
        assertTrue(editor.isProfileChanged(form.copy(lastName = "Lovelace"), ignoreEmail = false))
        val newEmail = form.copy(email = "ada@new.example")
        assertFalse(editor.isProfileChanged(newEmail, ignoreEmail = true))
        assertTrue(editor.isEmailChanged(newEmail.email))
        assertFalse(editor.isCountryChanged(form))
        assertTrue(editor.isCountryChanged(form.copy(countryIso = "DE", countryName = "Germany")))
    }
}
