/*
 * Wires a user profile manager, Zendesk config and ticket sender by hand under Robolectric, signs
 * in a profile, then checks that a callback request becomes a Zendesk ticket carrying the
 * profile's identity and that a ticket the SDK refuses raises ZendeskTicketException. The sent
 * ticket is read back from the Support SDK's request provider.
 */
package app.support.zendesk

import NorraFen.RemoteConfig
import app.auth.popup.AuthPreferences
import app.browser.tabs.CommonPreferences
import app.browser.tabs.DataConversionExceptionRepository
import app.network.InMemoryCookieJar
import app.network3.AuthInterceptor
import app.network3.DeviceHeaderInterceptor
import app.network3.IdempotencyKeyInterceptor
import app.profile.ProfileRepository
import app.profile.UserProfileManager
import app.profile.menu.ProfileCache
import app.quavevik.AvailabilityState
import app.quavevik.CallbackSentPrefs
import app.quavevik.QuaveVik
import auth.token2.TokenManager
import auth.token2.TokenStore
import com.google.gson.Gson
import com.mimenex.trading.data.types.PassportProfile
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.LogConfig
import network.ApiServices
import okhttp3.Cache
import okhttp3.CookieJar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory
import zendesk.support.Support
import com.mimenex.trading.ServerRule

/** A support ticket (the personal-callback request) goes through the Zendesk Support SDK under the profile's identity. */
@RunWith(RobolectricTestRunner::class)
class ZendeskTicketTest {

    /**
     * Read again on each access, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val gson = Gson()

    private val remoteConfig = object : RemoteConfig() {
        // Reads the map that applyConfig filled, falling back to the default; every other getter
        // returns its default.
        override fun getString(key: String, defaultValue: String) = getConfig()[key] ?: defaultValue
        override suspend fun fetchConfig() = Unit
        override fun getLong(key: String, defaultValue: Long) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getInt() = 0
    }

    /** The signed-in user's profiles as the app keeps them (the profile API is not called here). */
    private val profiles by lazy {
        // Lazy, so it is built on first use within a test; the unconfined scope runs its
        // coroutines on the calling thread.
        UserProfileManager(CoroutineScope(Dispatchers.Unconfined), CommonPreferences(), ProfileRepository(apiServices()), ProfileCache(app, gson))
    }

    /**
     * The locale and reset lazies throw if they are ever read.
     */
    private fun apiServices() = ApiServices(
        DeviceHeaderInterceptor({ "device" }, lazy { error("no locale") }),
        AuthInterceptor(TokenManager(TokenStore(AuthPreferences())), lazy { error("no reset") }),
        IdempotencyKeyInterceptor(), { it.run() }, GsonConverterFactory.create(gson),
        Cache(File(app.cacheDir, "http"), 1024), LogConfig(), CookieJar.NO_COOKIES, InMemoryCookieJar(), false,
        DataConversionExceptionRepository(),
    )

    private fun signIn(phone: String?) = runBlocking {
        val profile = PassportProfile(7, null, "Ann", "Lee", null, Date(0), "ann@example.com", true, phone, true, true, false, null, "DE", 0)
        profiles.updateProfiles(profile, null)
        // Waits until the stored profile shows this phone and id 7, failing with "profile not
        // stored" otherwise.
        assertTrue("profile not stored", ServerRule.runUntil(5000) { profiles.passportProfile?.phone == phone && profiles.passportProfile?.id == 7L })
    }

    private fun sender(): ZendeskTicketSender {
        // Applies the Zendesk URL and ids before every sender is built.
        remoteConfig.applyConfig(
            mapOf("zendesk_config" to """{"zendesk_url":"https://support.example","zendesk_app_id":"app","zendesk_client_id":"client"}"""),
        )
        return ZendeskTicketSender(app, ZendeskConfig(gson, remoteConfig), profiles)
    }

    @Test
    fun aCallbackRequestBecomesATicketWithThePhoneUnderTheProfilesIdentity() = runBlocking {
        signIn("+49 30 1234")
        // A last send time of 0 lets the callback be requested.
        val prefs = CallbackSentPrefs().apply { lastCallbackSentTimeMs = 0 }
        val callback = QuaveVik(profiles, prefs, sender())
        // RequestAvailable carries the signed-in profile's phone.
        assertEquals(AvailabilityState.RequestAvailable("+49 30 1234", false, false), callback.state)

        callback.requestCallback()

        // provider()!! throws if the SDK has no provider; last takes the most recently sent
        // request.
        val ticket = Support.INSTANCE.provider()!!.requestProvider().sentRequests().last()
        assertEquals("Request personal manager callback", ticket.subject)
        assertEquals(mapOf("phone_number" to "+49 30 1234"), ticket.metadata)
        // The requester name is the profile id as text, and the email is the profile's.
        assertEquals("7" to "ann@example.com", ticket.requesterName to ticket.requesterEmail)
        // Sending stores a positive send time in the shared prefs.
        assertTrue(prefs.lastCallbackSentTimeMs > 0)
        // A new QuaveVik reading the same prefs reports Unavailable.
        assertEquals(AvailabilityState.Unavailable, QuaveVik(profiles, prefs, sender()).state)
    }

    @Test
    fun aTicketTheSdkRefusesSurfacesAsZendeskTicketException() = runBlocking {
        signIn(null)
        try {
            // A description that is only a space is expected to be refused.
            sender().createTicket("Subject", " ", emptyMap())
            fail("a blank description must be refused")
        } catch (e: ZendeskTicketException) {
            // The exception message carries the SDK's "Description is required" text.
            assertTrue(e.message!!.contains("Description is required"))
        }
    }
}
