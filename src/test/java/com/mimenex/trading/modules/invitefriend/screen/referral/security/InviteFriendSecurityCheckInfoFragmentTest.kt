/*
 * For each CheckInfoType, hosts the sheet made by newInstance in a fresh FragmentActivity.
 * shownText drains the main looper and reads the label, then tears the activity down. The test
 * compares each type's label with the app's string resources.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment.CheckInfoType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The referral security-check sheet, its presenter made by the screen component, shows the text of its type:
 * the check explanation for INFO, the failure text for ERROR.
 */
@RunWith(AppHostRunner::class)
class InviteFriendSecurityCheckInfoFragmentTest {

    /**
     * A new activity for each call keeps the two types from sharing a host or a presenter.
     */
    private fun shownText(type: CheckInfoType): String {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val fragment = InviteFriendSecurityCheckInfoFragment.newInstance(type)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Drains work posted to the main looper, so the label holds its text before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            return fragment.requireView().findViewById<TextView>(R.id.label).text.toString()
        } finally {
            // In finally, so the activity is paused, stopped and destroyed even when reading the
            // label throws.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun eachTypeShowsItsOwnText() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The expected texts come from the resources, so the test checks which string is shown
        // rather than its wording.
        assertEquals(app.getString(R.string.if_tasks_security_check_text), shownText(CheckInfoType.INFO))
        assertEquals(app.getString(R.string.if_tasks_error_text), shownText(CheckInfoType.ERROR))
    }
}
