/*
 * Adds HallOfFameInfoFragment to a bare activity and checks three things. The description must be
 * the info text formatted with the brand string, each of its lines must carry exactly one
 * BulletSpan, and the first value of the title flow must be the info name string.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.info

import android.app.Application
import android.text.Spanned
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.text.styling.BulletSpan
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
class HallOfFameInfoFragmentTest {

    @Test
    fun theInfoSheetShowsTheBrandFilledDescriptionAsBulletsUnderItsTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HallOfFameInfoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val description = fragment.requireView().findViewById<TextView>(R.id.description).text as Spanned

        val brand = activity.getString(R.string.brand)
        assertEquals(activity.getString(R.string.hall_of_fame_additional_info_text, brand), description.toString())
        // One span per line: for a three-line text exactly three BulletSpans must be found, so a
        // missing or extra bullet changes the count.
        assertEquals(description.lines().size, description.getSpans(0, description.length, BulletSpan::class.java).size)
        // runBlocking waits for the title flow's first emission only.
        assertEquals(activity.getString(R.string.hall_of_fame_additional_info_name), runBlocking { fragment.title.first() })
    }
}
