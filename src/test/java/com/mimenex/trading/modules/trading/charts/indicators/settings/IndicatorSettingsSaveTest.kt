/*
 * Tests the indicator settings page against the app's real object graph, taken from
 * MainComponentProvider. Each test first loads an asset into chartIndicatorsManager. It then hosts
 * an IndicatorScreen fragment in a bare FragmentActivity, idles the main looper so the page fills
 * its fields, and edits the EditText inside a setting row. After pressing Save or Reset on the
 * ShadingButtonsView, it reads the result back from indicatorConfigsManager. The order matters:
 * the fragment has to be committed and the looper idled before its view is read.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.di3.MainComponentProvider
import app.indicator.IndicatorType
import app.injection.TradingComponent
import app.injection.graph
import app.ohlc.CandleTimeFrame
import beldeTec.CciSettings
import beldeTec.MovingAverageSettings
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.views.components.buttons.ShadingButtonsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding a Moving Average opens its settings page (IndicatorScreen with no id, as
 * IndicatorsPresenter.addIndicator opens it) with its defaults; a period of 5 entered and saved reaches the chart's
 * indicators; reset puts the defaults back.
 */
@RunWith(AppHostRunner::class)
class IndicatorSettingsSaveTest {

    @Test
    fun aMovingAverageOfPeriodFiveIsAddedFromItsSettingsPageAndEveryPageSaves() {
        // Makes any bind to the Custom Tabs service fail, as on a device with no browser that
        // offers it.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // The graph extension is reached through TradingComponent, so the cast must hold for this
        // runner's app.
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        // the chart shows an asset, so its indicators have candles to follow
        graph.chartIndicatorsManager.reloadForAsset("EURUSD", CandleTimeFrame.ONE_MINUTE)
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed to it at once.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // A null second argument opens the page for a new indicator rather than an existing one.
        val fragment = IndicatorScreen(IndicatorType.MOVING_AVERAGE.key, null).createFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the tasks the page posted to the main looper, so the fields hold their values
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val page = fragment.requireView()
        // Each setting row has its own child with id field. The lookup therefore starts from the
        // row; searching the page for R.id.field alone would return whichever row's field comes
        // first.
        val period = page.findViewById<View>(R.id.settingPeriod).findViewById<EditText>(R.id.field)
        // "10" is the default period the page shows for a new Moving Average.
        assertEquals("10", period.text.toString())
        val buttons = page.findViewById<ShadingButtonsView>(R.id.shadingButtonsView)
        assertEquals("Save", buttons.primaryButton.text.toString())
        assertEquals("Reset", buttons.secondaryButton.text.toString())

        period.setText("5")
        buttons.primaryButton.performClick()
        val manager = graph.indicatorConfigsManager
        // single() requires exactly one Moving Average config. A save that added none, or added
        // two, fails here.
        val id = manager.getAvailableConfigs().filterValues { it.key == IndicatorType.MOVING_AVERAGE.key }.keys.single()
        // The stored period is the 5 typed before Save, not the default 10.
        assertEquals(5, manager.getSettings(id, MovingAverageSettings::class.java).period)

        // "7" is typed but not saved, so Reset must overwrite an unsaved edit.
        period.setText("7")
        // Reset puts the default back into the field shown on the page.
        buttons.secondaryButton.performClick()
        assertEquals("10", period.text.toString())

        // every page of an indicator on offer (Scalp Pro and Social Trading are not, for this user) resets and saves
        val failed = graph.availableIndicatorsProvider.availableIndicators.map { IndicatorType.fromKey(it.key) }.mapNotNull { type ->
            runCatching {
                // Each type gets its own fresh fragment. The same activity hosts them all in turn.
                val fragment = IndicatorScreen(type.key, null).createFragment()
                // replace rather than add, so only one settings page sits in the content view at a
                // time.
                controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
                shadowOf(Looper.getMainLooper()).idle()
                val buttons = fragment.requireView().findViewById<ShadingButtonsView>(R.id.shadingButtonsView)
                // Reset then Save: this saves the type's defaults. Any exception is caught by
                // runCatching and recorded as "key: exception".
                buttons.secondaryButton.performClick()
                buttons.primaryButton.performClick()
            }.exceptionOrNull()?.let { "${type.key}: $it" }
        }
        // Comparing with an empty list prints every failing type at once instead of stopping at
        // the first.
        assertEquals(emptyList<String>(), failed)
        // Takes the activity down so its fragments are destroyed before the next test.
        controller.pause().stop().destroy()
    }

    /** A new CCI's page shows period 20 and lines +100 / -100, and saves them. */
    @Test
    fun aNewCciPageShowsItsDefaultsAndSavesThem() {
        // Same setup as the first test: Custom Tabs unbindable, graph from the provider, an asset
        // loaded, a page for a new indicator hosted and the looper idled.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        graph.chartIndicatorsManager.reloadForAsset("EURUSD", CandleTimeFrame.ONE_MINUTE)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = IndicatorScreen(IndicatorType.CCI.key, null).createFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val page = fragment.requireView()
        // Reads the text of the field inside the row with the given id.
        fun field(id: Int) = page.findViewById<View>(id).findViewById<EditText>(R.id.field).text.toString()
        // Period, upper line and bottom line, in that order, as shown on the page: 20, 100 and
        // -100.
        assertEquals(listOf("20", "100", "-100"), listOf(field(R.id.settingPeriod), field(R.id.settingUpperLine), field(R.id.settingBottomLine)))
        page.findViewById<ShadingButtonsView>(R.id.shadingButtonsView).primaryButton.performClick()
        val manager = graph.indicatorConfigsManager
        // Exactly one CCI config must exist after a single Save.
        val id = manager.getAvailableConfigs().filterValues { it.key == IndicatorType.CCI.key }.keys.single()
        val saved = manager.getSettings(id, CciSettings::class.java)
        // The stored values match the shown ones, including the negative bottom line.
        assertEquals(listOf(20, 100, -100), listOf(saved.period, saved.upperLine, saved.bottomLine))
        controller.pause().stop().destroy()
    }
}
