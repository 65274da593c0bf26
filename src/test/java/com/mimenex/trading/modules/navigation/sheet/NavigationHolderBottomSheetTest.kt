/*
 * Drives BottomSheetNavigator inside a plain Robolectric activity to check that screens shown one
 * after another share a single NavigationHolderBottomSheet. The sheet's header shows the top
 * screen's title, and its back view appears only above the first screen. Back presses go through
 * the sheet dialog's dispatcher: each one pops a screen, and with one screen left it closes the
 * sheet. The main looper is idled after every step, so the header is read only after the posted
 * work has run.
 */
package com.mimenex.trading.modules.navigation.sheet

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.FragmentScreen
import app.sheet.SheetHost
import app.tabs.TabScreen
import com.mimenex.trading.R
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationHolderBottomSheetTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // setTheme must come before super.onCreate, so the sheet's Material views find the
            // theme attributes they need.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    class TitledFragment : Fragment(R.layout.view_progressbar), TabScreen {
        /**
         * The header title comes from this flow; it echoes the "title" argument that Screen sets,
         * so the header text equals the screen's name.
         */
        override val title get() = flowOf(requireArguments().getString("title"))
    }

    private class Screen(private val name: String) : FragmentScreen() {
        override fun createFragment(): Fragment = TitledFragment().apply { arguments = bundleOf("title" to name) }
        override fun getFragmentTag(): String = name
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun NavigationHolderBottomSheet.headerText(id: Int) = requireView().findViewById<View>(id)

    @Test
    fun screensStackInOneSheetAndBackPopsThemBeforeClosingTheSheet() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // A minimal SheetHost over the activity and its fragment manager; its navigationSheet is
        // how the test finds the shown sheet, or null once it is closed.
        val host = object : SheetHost {
            override val host: FragmentActivity = activity
            override val fragmentManager = activity.supportFragmentManager
        }
        val navigator = BottomSheetNavigator(host)

        navigator.showScreen(Screen("Deposit"), isOverTop = false)
        idle()
        val sheet = host.navigationSheet!!
        navigator.showScreen(Screen("Methods"), isOverTop = false)
        idle()

        // The second showScreen, with isOverTop false, must reuse the same sheet instance rather
        // than open a new one.
        assertSame(sheet, host.navigationSheet)
        assertEquals("Methods", (sheet.headerText(R.id.headerTitle) as TextView).text)
        assertEquals(View.VISIBLE, sheet.headerText(R.id.backView).visibility)

        // Back is sent to the sheet dialog's own dispatcher, not the activity's, because the
        // dialog is where the sheet's back handling is driven.
        val back = (sheet.dialog as ComponentDialog).onBackPressedDispatcher
        back.onBackPressed()
        idle()
        assertEquals("Deposit", (sheet.headerText(R.id.headerTitle) as TextView).text)
        assertEquals(View.GONE, sheet.headerText(R.id.backView).visibility)

        // With only "Deposit" left, this back closes the whole sheet and the host reports none.
        back.onBackPressed()
        idle()
        assertNull(host.navigationSheet)
    }
}
