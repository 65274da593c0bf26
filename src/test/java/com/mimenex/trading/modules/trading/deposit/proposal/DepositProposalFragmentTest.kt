/*
 * Tests what the deposit-proposal sheet reports to analytics and when it asks to be dismissed. A
 * Recording tracker is added to AnalyticsHub and keeps only events whose names start with
 * "deposit_proposal", as "name:type". The sheet controller's manipulator is replaced so dismiss
 * calls are counted. Fragments go on and off a bare activity through show and close, and each of
 * these commits and idles the main looper. The tracker must be added before the first fragment is
 * shown, or the "shown" event is missed.
 */
package com.mimenex.trading.modules.trading.deposit.proposal

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.deposit.sheet.DepositProposal
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import app.trading.screens.DepositProposalScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.databinding.FragmentDepositProposalBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The deposit-proposal sheet shows the proposal's texts and reports "shown"; "keep demo" reports its
 * click and closes the sheet without a "close" event; a sheet closed without a choice reports "close".
 */
@RunWith(AppHostRunner::class)
class DepositProposalFragmentTest {

    /**
     * buildEventName joins the name parts with dots, giving names such as
     * "deposit_proposal.demo.click". trackEvent keeps only this sheet's events and appends their
     * "type" parameter. The user-property and id overrides do nothing.
     */
    private class Recording : BaseAnalyticsTracker() {
        val events = mutableListOf<String>()
        override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
            if (eventName.startsWith("deposit_proposal")) events += "$eventName:${eventParameters["type"]}"
        }
        override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) = eventNameParts.joinToString(".")
        override fun setUserProperty(name: String, value: Any) = Unit
        override fun addUserPropertyValues(name: String, values: List<Any>) = Unit
        override fun setUserId2(id: String?) = Unit
    }

    private val recording = Recording()

    /**
     * Runs after the test even if it fails, so the tracker stops recording once this test is over.
     */
    @After
    fun removeTracker() = AnalyticsHub.removeTracker(recording)

    /**
     * Returns the started activity. Only the first NoClassDefFoundError is caught; if the second
     * attempt throws too, the error reaches the test.
     */
    private fun startHost(): FragmentActivity = try {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    } catch (e: NoClassDefFoundError) {
        // The first activity start of the process runs the app's start-up, where AppsFlyer fails once on a
        // class missing from the class path (see the report).
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * commitNow attaches the fragment at once, and idling the looper runs what it posted, so its
     * view and its "shown" event exist when this returns.
     */
    private fun FragmentActivity.show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Removing the fragment ends it, and that is when a sheet closed without a choice reports
     * "close".
     */
    private fun FragmentActivity.close(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keepDemoIsReportedAndClosesTheSheetWhileAnUnansweredSheetReportsClose() {
        ScreenComponentProvider.reset()
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        var dismissed = 0
        // Stands in for the sheet host: show and replace do nothing, and dismiss counts how often
        // the sheet asks to be closed.
        graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) = Unit
            override fun replace(screen: FragmentScreen) = Unit
            override fun dismiss() { dismissed++ }
        })
        AnalyticsHub.addTracker(recording)
        // The first argument becomes the events' "type" value ("welcome"). The header and the
        // secondary button show the second and fifth arguments.
        val proposal = DepositProposal("welcome", "Trade for real", "Make a deposit", "Deposit", "Keep demo")
        val activity = startHost()

        val answered = DepositProposalScreen(proposal).createFragment()
        activity.show(answered)
        val binding = FragmentDepositProposalBinding.bind(answered.requireView())
        assertEquals("Trade for real", answered.requireView().findViewById<TextView>(R.id.header).text.toString())
        assertEquals("Keep demo", binding.buttons.secondaryButton.text.toString())
        // "Keep demo" records its click and asks for one dismiss.
        binding.buttons.secondaryButton.performClick()
        // Removed after the choice, the sheet adds no "close", which is why the list below has
        // exactly two events.
        activity.close(answered)
        assertEquals(1, dismissed)
        assertEquals(listOf("deposit_proposal.shown:welcome", "deposit_proposal.demo.click:welcome"), recording.events)

        // Cleared so the second sheet's events are checked on their own.
        recording.events.clear()
        val unanswered = DepositProposalScreen(proposal).createFragment()
        activity.show(unanswered)
        activity.close(unanswered)
        // Removed without any button pressed, the sheet records "shown" and then "close".
        assertEquals(listOf("deposit_proposal.shown:welcome", "deposit_proposal.close:welcome"), recording.events)
    }
}
