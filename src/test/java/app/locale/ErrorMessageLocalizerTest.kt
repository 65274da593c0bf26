/*
 * Passes three server errors through ErrorMessageLocalizer and compares their messages. Only the
 * error whose field and code both match gets the translated string resource.
 */
package app.locale

import android.app.Application
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Server errors get translated text by field and code; unmapped errors keep the server's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessageLocalizerTest {

    @Test
    fun wrongSignInCredentialsAreTranslatedAndOthersKeepTheirMessage() {
        val app = RuntimeEnvironment.getApplication()
        val wrongCredentials = Error("sign_in", "bad creds", "wrong_credentials")
        val otherCode = Error("sign_in", "locked", "account_locked")
        // The same code as the first error but no field, so it is not translated.
        val noField = Error(null, "server text", "wrong_credentials")

        val localized = ErrorMessageLocalizer(app).localizeErrors(listOf(wrongCredentials, otherCode, noField))

        // The localizer hands back the same error object with its message replaced.
        assertSame(wrongCredentials, localized[0])
        assertEquals(app.getString(R.string.incorrect_email_or_password), localized[0].errorMessage)
        // A different code on the same field keeps the server's message.
        assertEquals("locked", localized[1].errorMessage)
        assertEquals("server text", localized[2].errorMessage)
    }
}
