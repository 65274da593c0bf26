package com.mimenex.trading.modules.trading.charts.indicators

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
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
import com.mimenex.trading.modules.trading.charts.indicators.settings.MovingAverageSettingsFragment
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Job 263 from the start: in the terminal, the chart settings' indicators button opens the indicators sheet; adding a
 * Moving Average opens its settings page, whose type field opens the selection picker; the type picked there is the
 * field's value and the one the saved indicator gets.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.IndicatorTypePickerTest"])
class IndicatorTypePickerTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.view != null) type.cast(it) else it.childFragmentManager.find(type) }

    private fun View.shows(text: String): Boolean = ServerRule.shows(this, text)

    private fun View.clickable(): View? = if (hasOnClickListeners()) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).clickable() } }

    @Test
    fun theMovingAveragesTypeIsPickedFromTheSelectionListAndSaved() {
        val room = TerminalRoom(rule)
        val fragments = room.controller.get().supportFragmentManager
        assertTrue(room.idle(10_000) { room.node("IndicatorButton") != null })
        room.click("IndicatorButton")
        assertTrue(room.idle(5_000) { fragments.find(IndicatorsFragment::class.java) != null })
        val sheet = FragmentIndicatorsListBinding.bind(fragments.find(IndicatorsFragment::class.java)!!.requireView())
        // the sheet's "Available" group
        val groups = sheet.indicatorsGroupRecycler
        (0 until groups.childCount).map(groups::getChildAt).first { it.shows("Available") }.clickable()!!.performClick()
        room.idle(300)
        val list = sheet.indicatorsRecycler
        val movingAverage = room.controller.get().getString(R.string.moving_average)
        assertTrue(room.idle(5_000) { (0 until list.childCount).any { list.getChildAt(it).shows(movingAverage) } })
        (0 until list.childCount).map(list::getChildAt).first { it.shows(movingAverage) }.clickable()!!.performClick()

        assertTrue(room.idle(5_000) { fragments.find(MovingAverageSettingsFragment::class.java) != null })
        val page = FragmentIndicatorSettingsMovingAverageBinding.bind(fragments.find(MovingAverageSettingsFragment::class.java)!!.requireView())
        page.settingType.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // the second type of the list
        picker.findViewById<NumberPicker>(R.id.picker)!!.value = 2
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        room.idle(300)
        val ema = room.controller.get().getString(MovingAverageType.EMA.shortName)
        assertEquals(ema, page.settingType.value)

        page.shadingButtonsView.primaryButton.performClick()
        val manager = room.root.graph.indicatorConfigsManager
        assertTrue(room.idle(3_000) { manager.getAvailableConfigs().any { it.value.key == IndicatorType.MOVING_AVERAGE.key } })
        val id = manager.getAvailableConfigs().filterValues { it.key == IndicatorType.MOVING_AVERAGE.key }.keys.single()
        assertEquals(MovingAverageType.EMA, manager.getSettings(id, MovingAverageSettings::class.java).type)
    }
}
