/*
 * Adds the working-rules page's fragment to a bare activity, then checks its rules text, filled
 * with the brand string, and the first title its flow emits.
 */
package app.auth.flow

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mimenex.trading.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trading rules page of the auth flow shows the brand-filled rules text under its header title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkingRulesPageTest {

    @Test
    fun thePageShowsTheRulesTextWithTheBrand() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = WorkingRulesPage()
        val fragment = page.createFragment()
        // `commitNow` runs the transaction at once, so the fragment's view exists for the lookups
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, page.getTag()).commitNow()

        val brand = activity.getString(R.string.brand)
        val text = fragment.requireView().findViewById<TextView>(R.id.workingRulesRoot).text.toString()
        // The rules string takes the brand as its format argument.
        assertEquals(activity.getString(R.string.br_footer_disclaimer_text_2, brand), text)
        // The title is a flow, and its first emitted value is compared with the header string.
        assertEquals(activity.getString(R.string.br_footer_disclaimer_header), runBlocking { fragment.title.first() })
    }
}
