package com.mimenex.trading.modules.trading

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di3.ScreenComponentProvider
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The "not enough money" screen stays open while the real balance is short of the required amount,
 * and closes itself (a back press on its host) as soon as the real balance covers it.
 */
@RunWith(AppHostRunner::class)
class NotEnoughMoneyScreenTest {

    /**
     * The first activity start of the process runs the app's start-up, where AppsFlyer's install-referrer
     * lookup fails once on a class missing from the class path (see the report); a second start goes through.
     */
    private fun startHost(): FragmentActivity = try {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    } catch (e: NoClassDefFoundError) {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun open(requiredMoney: Long): FragmentActivity {
        val activity = startHost()
        val fragment = NotEnoughMoneyScreen(requiredMoney).createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theScreenClosesOnlyWhenTheRealBalanceCoversTheAmount() {
        ScreenComponentProvider.reset()
        // No real account is loaded: its balance is 0.
        assertFalse(open(requiredMoney = 5_000).isFinishing)
        assertTrue(open(requiredMoney = 0).isFinishing)
    }
}
