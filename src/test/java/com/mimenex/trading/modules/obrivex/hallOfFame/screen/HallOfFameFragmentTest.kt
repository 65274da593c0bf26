package com.mimenex.trading.modules.obrivex.hallOfFame.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.di3.MainComponentProvider
import app.hallOfFame.HallOfFameData
import app.injection.TradingComponent
import app.injection.graph
import app.obrivex.HallOfFameScreenFactory
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.hallOfFame.ElraRen
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.modules.trading.TradingActivity
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * Job 197: the hall of fame opened in the current tab (as the top traders' "view all" opens it) from a stored week:
 * one page a nomination, win rate first, and the previous/next buttons follow the page shown.
 */
@RunWith(AppHostRunner::class)
class HallOfFameFragmentTest {

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun eachNominationIsAPageAndTheButtonsFollowThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        val passport = PassportProfile(
            id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = "ada", registeredAt = Date(1_000_000),
            email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
            isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
        )
        val winners = listOf(ElraRen("11", "TR", 1, "Winner", 97.5), ElraRen("7", "TR", 2, "ada", 90.0))
        val week = HallOfFameObriVex(Date(1_700_000_000_000), Date(1_700_604_800_000), Date(4_000_000_000_000),
            winners, winners, winners)
        var ready = false
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false))
            graph.hallOfFameStore.saveData(HallOfFameData(week, expiresAt = 4_000_000_000_000))
            graph.hallOfFameRepository.refreshObriVex()
            ready = true
        }
        waitFor { ready && root.userProfileManager.getPassportProfile() == passport }
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        graph.tabNavigator.addScreen(HallOfFameScreenFactory())
        val view = { activity.supportFragmentManager.find(HallOfFameFragment::class.java)?.view }
        waitFor { view()?.findViewById<ViewPager2>(R.id.viewPager)?.adapter?.itemCount == 3 }
        val pager = view()!!.findViewById<ViewPager2>(R.id.viewPager)
        val prev = view()!!.findViewById<View>(R.id.prevButton)
        val next = view()!!.findViewById<View>(R.id.nextButton)
        waitFor { pager.texts().contains(activity.getString(R.string.hall_of_fame_nomination_1_name)) }
        assertEquals(0, pager.currentItem)
        assertFalse(prev.isVisible)
        // the buttons start hidden and follow the page once the list is committed
        waitFor { next.isVisible }

        next.performClick(); next.performClick()
        waitFor { pager.currentItem == 2 && !next.isVisible }
        assertTrue(prev.isVisible)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
