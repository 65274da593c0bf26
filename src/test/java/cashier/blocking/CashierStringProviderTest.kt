/*
 * Compares the blocked info's title and description with strings resolved from the same context,
 * so the test follows the resources rather than fixed text.
 */
package cashier.blocking

import android.app.Application
import android.content.Context
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The blocked-cashier screen's texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashierStringProviderTest {

    @Test
    fun blockedInfoNamesTheSupportAddressInItsDescription() {
        val context: Context = RuntimeEnvironment.getApplication()

        val info = CashierStringProvider(context).buildBlockedInfo()

        assertEquals(context.getString(R.string.deposit_not_availiable1), info.title)
        // The description is the deposit_not_availiable2 format string filled with the
        // support_email string.
        assertEquals(context.getString(R.string.deposit_not_availiable2, context.getString(R.string.support_email)), info.description)
    }
}
