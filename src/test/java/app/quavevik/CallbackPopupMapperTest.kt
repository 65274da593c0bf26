/*
 * Checks how CallbackPopupMapper turns each AvailabilityState into the popup's view state. It uses
 * the application's real resources, so headers and texts are compared as the English strings. A
 * RequestAvailable state with a phone shows the request button, with its loading and error flags
 * taken from the state. Unavailable gives the sent state, and Idle gives the add-number path.
 */
package app.quavevik

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallbackPopupMapperTest {

    private val mapper = CallbackPopupMapper(RuntimeEnvironment.getApplication())

    @Test
    fun aUserWithAPhoneCanRequestACallAndIsThenToldTheManagerWillCall() {
        // isLoading is true so that the button's loading flag can be checked together with its
        // visibility and the phone in the description.
        val available = mapper.mapState(AvailabilityState.RequestAvailable("+44 20 7946 0000", isLoading = true, isError = false))
        assertTrue(available.isRequestCallbackButtonVisible)
        assertTrue(available.isRequestCallbackButtonLoading)
        assertTrue(available.description.toString().contains("+44 20 7946 0000"))

        // Unavailable is the state after a request has gone through: the header and the popup text
        // switch to the sent wording and the request button is hidden.
        val sent = mapper.mapState(AvailabilityState.Unavailable)
        assertEquals("Request sent", sent.header)
        assertEquals("Call requested", mapper.callbackSentPopup.text)
        assertFalse(sent.isRequestCallbackButtonVisible)
    }

    @Test
    fun withoutAPhoneTheUserIsSentToTheWebsite() {
        val noPhone = mapper.mapState(AvailabilityState.Idle)

        assertTrue(noPhone.isAddNumberButtonVisible)
        assertFalse(noPhone.isRequestCallbackButtonVisible)
        assertEquals("No phone number", noPhone.header)
    }

    @Test
    fun aFailedRequestShowsTheErrorAndAllowsARetry() {
        // With isError true and isLoading false, the error shows while the button stays visible
        // and idle, so the user can try again.
        val failed = mapper.mapState(AvailabilityState.RequestAvailable("123", isLoading = false, isError = true))

        assertTrue(failed.isErrorVisible)
        assertTrue(failed.isRequestCallbackButtonVisible)
        assertFalse(failed.isRequestCallbackButtonLoading)
    }
}
