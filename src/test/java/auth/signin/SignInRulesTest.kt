/*
 * Wraps SignInUseCase2 around the real EmailValidator and a fake inner use case that only records
 * the addresses it receives. The first test shows that validation fails before delegation. The
 * second builds ApiException2 replies and checks the 2FA flags on them.
 */
package auth.signin

import android.app.Application
import app.auth2.is2faRequired
import app.auth2.isInvalid2fa
import app.network.ApiException2
import com.mimenex.trading.data.types.Error
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import validation.EmailValidator
import validation.InvalidEmailException

/** The rules e-mail sign-in rests on - the address check before the request, and what counts as a 2FA demand. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInRulesTest {

    /**
     * Every address that reaches the inner use case is appended here, so an empty list means no
     * request was made.
     */
    private val signedIn = mutableListOf<String>()
    private val signIn = SignInUseCase2(
        EmailValidator(RuntimeEnvironment.getApplication()),
        object : SignInUseCase {
            override suspend fun signIn(email: String, password: String, twoFactorAuthToken: String?) {
                signedIn += email
            }
        },
    )

    @Test
    fun aMalformedAddressIsAFieldErrorAndNoRequestIsMade() = runBlocking {
        // "trader@example" has no dot in its domain and is rejected.
        val error = runCatching { signIn.signIn("trader@example", "secret") }.exceptionOrNull()

        // The hard cast fails the test with a ClassCastException if the error is of another type
        // or is missing.
        assertEquals("email", (error as InvalidEmailException).error.errorField)
        // the domain's letters are A-Z and a-z, not the signs that lie between Z and a
        val sign = runCatching { signIn.signIn("trader@exam_ple.com", "secret") }.exceptionOrNull()
        // The safe cast turns a wrong or missing error into a null, which fails assertEquals.
        assertEquals("email", (sign as? InvalidEmailException)?.error?.errorField)
        assertTrue(signedIn.isEmpty())
        // A valid address gets through validation and reaches the inner use case exactly once.
        signIn.signIn("trader@example.com", "secret")
        assertEquals(listOf("trader@example.com"), signedIn)
    }

    @Test
    fun twoFactorIsDemandedOnlyBy422WithItsCode() {
        // Each reply carries a single error on field "sign_in" with the given code.
        fun reply(status: Int, code: String) = ApiException2(
            "sign in", status, "http://localhost/v2/sign_in".toHttpUrl(), listOf(Error("sign_in", "x", code)),
        )
        // Both conditions are needed: status 422 and the code "2fa_required". Changing either one
        // clears the flag.
        assertTrue(reply(422, "2fa_required").is2faRequired)
        assertFalse(reply(409, "2fa_required").is2faRequired)
        assertFalse(reply(422, "wrong_credentials").is2faRequired)
        assertTrue(reply(422, "invalid_2fa").isInvalid2fa)
    }
}
