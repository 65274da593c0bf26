/*
 * Drives the terminal UI end to end, with a shared ServerRule for the class and a fresh
 * TerminalRoom in each test. Helpers walk views, fragments and Compose semantics trees to find
 * what a user would tap. Indicator tests open the indicators button, the "Available" group and an
 * indicator row, then act on the settings fragment. The checks read the indicator configs manager
 * or view texts. The other tests use the chart-type picker and check the drawn series, or resume
 * the room and count Social Trading configs.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.indicator.IndicatorType
import app.injection.graph
import beldeTec.MovingAverageSettings
import chart.indicator.MovingAverageType
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.databinding.FragmentIndicatorSettingsMovingAverageBinding
import com.mimenex.trading.databinding.FragmentIndicatorsListBinding
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.trading.charts.indicators.settings.BollingerSettingsFragment
import com.mimenex.trading.modules.trading.charts.indicators.settings.CciSettingsFragment
import com.mimenex.trading.modules.trading.charts.indicators.settings.MovingAverageSettingsFragment
import com.shawnlin.numberpicker.NumberPicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the start: in the terminal, the chart settings' indicators button opens the indicators sheet; adding a
 * Moving Average opens its settings page, whose type field opens the selection picker; the type picked there is the
 * field's value and the one the saved indicator gets.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.IndicatorTypePickerTest"])
class IndicatorTypePickerTest {

    companion object {
        /**
         * A class rule, so one server setup serves every test in the class.
         */
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    /**
     * Closes whatever the test opened through the rule, so each test starts from a fresh room.
     */
    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Depth-first search that accepts a fragment only once it has a view, so the callers'
     * requireView() cannot throw; otherwise it searches that fragment's children.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.view != null) type.cast(it) else it.childFragmentManager.find(type) }

    private fun View.shows(text: String): Boolean = ServerRule.shows(this, text)

    /**
     * Returns the first view with a click listener in a pre-order walk, since a row's listener may
     * sit on an inner view rather than on the row.
     */
    private fun View.clickable(): View? = if (hasOnClickListeners()) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).clickable() } }

    @Test
    fun theMovingAveragesTypeIsPickedFromTheSelectionListAndSaved() {
        val room = TerminalRoom(rule)
        val fragments = room.controller.get().supportFragmentManager
        // The terminal builds its buttons asynchronously, so the test waits up to 10,000 for the
        // tagged node.
        assertTrue(room.idle(10_000) { room.node("IndicatorButton") != null })
        room.click("IndicatorButton")
        assertTrue(room.idle(5_000) { fragments.find(IndicatorsFragment::class.java) != null })
        val sheet = FragmentIndicatorsListBinding.bind(fragments.find(IndicatorsFragment::class.java)!!.requireView())
        // the sheet's "Available" group
        val groups = sheet.indicatorsGroupRecycler
        (0 until groups.childCount).map(groups::getChildAt).first { it.shows("Available") }.clickable()!!.performClick()
        // Gives the list time to refill with the group's indicators.
        room.idle(300)
        val list = sheet.indicatorsRecycler
        val movingAverage = room.controller.get().getString(R.string.moving_average)
        // Waits until a row shows the localized "moving average" name before looking for it.
        assertTrue(room.idle(5_000) { (0 until list.childCount).any { list.getChildAt(it).shows(movingAverage) } })
        (0 until list.childCount).map(list::getChildAt).first { it.shows(movingAverage) }.clickable()!!.performClick()

        assertTrue(room.idle(5_000) { fragments.find(MovingAverageSettingsFragment::class.java) != null })
        val page = FragmentIndicatorSettingsMovingAverageBinding.bind(fragments.find(MovingAverageSettingsFragment::class.java)!!.requireView())
        // Tapping the type field opens an AlertDialog, read back as the latest dialog.
        page.settingType.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // the second type of the list
        picker.findViewById<NumberPicker>(R.id.picker)!!.value = 2
        // The positive button commits the picker's value to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        room.idle(300)
        val ema = room.controller.get().getString(MovingAverageType.EMA.shortName)
        // The field shows EMA's short-name string, which matches what value 2 selected.
        assertEquals(ema, page.settingType.value)

        // The primary button saves the indicator to the configs manager, and the wait below polls
        // for that.
        page.shadingButtonsView.primaryButton.performClick()
        val manager = room.root.graph.indicatorConfigsManager
        assertTrue(room.idle(3_000) { manager.getAvailableConfigs().any { it.value.key == IndicatorType.MOVING_AVERAGE.key } })
        // single() asserts that saving produced exactly one Moving Average config.
        val id = manager.getAvailableConfigs().filterValues { it.key == IndicatorType.MOVING_AVERAGE.key }.keys.single()
        assertEquals(MovingAverageType.EMA, manager.getSettings(id, MovingAverageSettings::class.java).type)
    }

    /** The CCI page, added from the indicators sheet, names its fields, its switch and its colours. */
    @Test
    fun theCciPageNamesItsFieldsSwitchAndColours() {
        // The failure message lists every text found, so a missing label shows what was there
        // instead.
        val words = TerminalRoom(rule).let { room -> room.viewTexts(page(room, "CCI", CciSettingsFragment::class.java)) }
        assertTrue(words.toString(), words.containsAll(listOf("Period", "Upper line", "Lower line", "Show zones", "Colour")))
    }

    /** On the Bollinger Bands page each line's title shows just above its colour picker. */
    @Test
    fun theBollingerPageShowsEachTitleAboveItsPicker() {
        val room = TerminalRoom(rule)
        val page = page(room, "Bollinger Bands", BollingerSettingsFragment::class.java)
        // The three pickers and their titles are siblings in this column; the upper picker's
        // parent stands for all of them.
        val column = page.findViewById<View>(R.id.upperLineColorPicker).parent as ViewGroup
        // Tops and heights mean nothing until layout has run, so the test waits for a finished,
        // non-empty layout.
        assertTrue(room.idle(5_000) { !column.isLayoutRequested && column.height > 0 })
        val shown = (0 until column.childCount).map(column::getChildAt).filter { it.isShown && it.height > 0 }.sortedBy { it.top }
        // Takes the view just before the picker. If the picker is first or missing, the index is
        // −1 or −2, getOrNull gives null, and the result is "null", which fails the comparison.
        fun above(id: Int) = (shown.getOrNull(shown.indexOfFirst { it.id == id } - 1) as? TextView)?.text.toString()
        assertEquals(listOf("Lower line", "Middle line", "Upper line"),
            listOf(R.id.lowerLineColorPicker, R.id.middleLineColorPicker, R.id.upperLineColorPicker).map(::above))
    }

    /** The settings page of the indicator [name], added from the chart's indicators sheet. */
    private fun page(room: TerminalRoom, name: String, type: Class<out Fragment>): View {
        val fragments = room.controller.get().supportFragmentManager
        assertTrue(room.idle(10_000) { room.node("IndicatorButton") != null })
        room.click("IndicatorButton")
        assertTrue(room.idle(5_000) { fragments.find(IndicatorsFragment::class.java) != null })
        val sheet = FragmentIndicatorsListBinding.bind(fragments.find(IndicatorsFragment::class.java)!!.requireView())
        (0 until sheet.indicatorsGroupRecycler.childCount).map(sheet.indicatorsGroupRecycler::getChildAt).first { it.shows("Available") }.clickable()!!.performClick()
        assertTrue(room.idle(5_000) { room.row(sheet.indicatorsRecycler, name) != null })
        // room.row is called again after the wait because the list may have rebound its rows.
        room.row(sheet.indicatorsRecycler, name)!!.clickable()!!.performClick()
        assertTrue(room.idle(5_000) { fragments.find(type) != null })
        // find returns only fragments with a view, so requireView holds here.
        return fragments.find(type)!!.requireView()
    }

    /** The chart surfaces shown (the main chart of the terminal). */
    private fun surfaces(view: View): List<StockChartSurface> = when {
        // Hidden surfaces are dropped, so only the chart on screen counts.
        view is StockChartSurface -> listOf(view).filter { it.isShown }
        view is ViewGroup -> (0 until view.childCount).flatMap { surfaces(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes of the screens shown in sheets (fragments of the activity, dialogs among them). */
    private fun sheetNodes(fragments: FragmentManager): List<SemanticsNode> = fragments.fragments.flatMap { fragment: Fragment ->
        val roots: List<androidx.compose.ui.node.RootForTest> = fragment.view?.let(::composeRoots).orEmpty()
        // Measures and lays out first, so the semantics tree reflects the current content.
        val nodes: List<SemanticsNode> = roots.flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(false)
        }
        // Includes child fragments, whose sheets may hold the picker.
        nodes + sheetNodes(fragment.childFragmentManager)
    }

    /**
     * A view that is a Compose root counts itself, plus all roots found in its subtree.
     */
    private fun composeRoots(view: View): List<androidx.compose.ui.node.RootForTest> =
        listOfNotNull(view as? androidx.compose.ui.node.RootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches when this node or any descendant carries the exact text.
     */
    private fun SemanticsNode.says(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.says(text) }

    /** Heikin Ashi chosen in the chart-type picker draws its candles, from the asset's candles, on the chart. */
    @Test
    fun heikinAshiChosenInThePickerDrawsItsCandles() {
        val room = TerminalRoom(rule)
        // Both the button and a shown chart are needed, since the check at the end reads that
        // chart's series.
        assertTrue(room.idle(10_000) { room.node("ChartTypeButton") != null && surfaces(room.window).isNotEmpty() })
        room.click("ChartTypeButton")
        val name = room.controller.get().getString(R.string.heikin_ashi_chart_type)
        val fragments = room.controller.get().supportFragmentManager
        // Re-collected on every poll across the room and the sheets; it keeps clickable nodes
        // whose subtree says the Heikin Ashi name.
        fun choices() = (room.nodes() + sheetNodes(fragments)).filter { it.config.contains(SemanticsActions.OnClick) && it.says(name) }
        // On timeout, the message lists every text seen, to show what the picker offered.
        assertTrue((room.nodes() + sheetNodes(fragments)).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.toString(),
            room.idle(5_000) { choices().isNotEmpty() })
        val choice = choices().first()
        assertTrue(choice.config.getOrNull(SemanticsProperties.Disabled) == null)
        // Invokes the node's click action directly, as a tap on it would.
        choice.config[SemanticsActions.OnClick].action!!.invoke()
        // Passes only when some shown chart has a candlestick series with at least one point.
        assertTrue(room.idle(10_000) { surfaces(room.window).any { chart ->
            chart.renderableSeries.any { it is FastCandlestickRenderableSeries && (it.dataSeries?.count ?: 0) > 0 }
        } })
    }

    /**
     * The Social Trading indicator is added once for the user, whatever the resumes of the trade room (a
     * relaunch listed it twice).
     */
    @Test
    fun socialTradingIsKeptOnceAcrossResumes() {
        val room = TerminalRoom(rule)
        val configs = room.root.graph.indicatorConfigsRepository
        // Counts the Social Trading configs currently held.
        fun kept() = configs.configsView.values.count { it.key == IndicatorType.SOCIAL_TRADING.key }
        assertTrue(room.idle(10_000) { kept() > 0 })
        // Two pause and resume cycles; any resume that added the indicator again would raise the
        // count above 1.
        room.controller.pause(); room.controller.resume()
        room.controller.pause(); room.controller.resume()
        room.idle(500)
        assertEquals(1, kept())
    }
}
