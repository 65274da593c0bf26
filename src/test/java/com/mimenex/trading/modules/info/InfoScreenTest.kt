/*
 * Hosts the InfoFragment that an InfoScreen creates in a bare FragmentActivity under a plain
 * Application. It then checks the label's text and colour, the title the fragment publishes and
 * the tag it is added under. The colour depends on the screen's day-theme flag.
 */
package com.mimenex.trading.modules.info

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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoScreenTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * commitNow adds the fragment synchronously, so its view exists when this returns; the
     * fragment goes in under screen.tag, which the first test checks.
     */
    private fun show(screen: InfoScreen): InfoFragment {
        val fragment = screen.createFragment() as InfoFragment
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, screen.tag)
            .commitNow()
        return fragment
    }

    @Test
    fun theScreenShowsTheTextAndPublishesTheTitle() = runBlocking {
        val fragment = show(InfoScreen("Leverage", "How leverage works"))

        val label = fragment.requireView().findViewById<TextView>(R.id.textLabel)
        assertEquals("How leverage works", label.text.toString())
        // title is a flow; first() suspends, which is why this test runs inside runBlocking.
        assertEquals("Leverage", fragment.title.first())
        // Without isDayTheme the label uses textSecondary.
        assertEquals(activity.getColor(R.color.textSecondary), label.currentTextColor)
        // single() also proves that show added exactly one fragment.
        assertEquals("info_fragment", activity.supportFragmentManager.fragments.single().tag)
    }

    @Test
    fun theDayThemeUsesTheInvertedTextColour() {
        val fragment = show(InfoScreen("Title", "Text", isDayTheme = true))

        val label = fragment.requireView().findViewById<TextView>(R.id.textLabel)
        assertEquals(activity.getColor(R.color.textInverted), label.currentTextColor)
    }
}
