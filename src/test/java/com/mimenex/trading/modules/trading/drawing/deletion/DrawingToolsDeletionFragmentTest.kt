/*
 * Tests the "delete all drawings" sheet against the app graph's drawings repository. Two
 * horizontal lines are stored, one on asset 9001 and one on 9002, through onBackground, and the
 * test waits until 9001's list is no longer empty. It then opens the deletion screen for 9001,
 * checks its question and button text, and presses Delete. Finally it reads both assets' lists
 * back from the repository flows.
 */
package com.mimenex.trading.modules.trading.drawing.deletion

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.StrokeStyle
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "delete all drawings" of an asset: confirming on the sheet clears that asset's drawings in the
 * app's drawings store and leaves the other assets' drawings alone.
 */
@RunWith(AppHostRunner::class)
class DrawingToolsDeletionFragmentTest {

    /**
     * Runs the suspend block on the IO dispatcher and waits through ServerRule.await until it has
     * completed. runBlocking then takes its value, or rethrows the block's exception.
     */
    private fun <T> onBackground(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        com.mimenex.trading.ServerRule.await { call.isCompleted }
        return runBlocking { call.await() }
    }

    @Test
    fun confirmingClearsOnlyThatAssetsDrawings() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // The repository is taken from the app graph, as the store the sheet is expected to clear.
        val repository = (MainComponentProvider.requireValue() as TradingComponent).graph.drawingToolsRepository
        // Both lines share this style; only id, time and price tell them apart.
        val style = LineDrawingToolStyle(0xFFFF0000.toInt(), 1f, StrokeStyle.Solid)
        val level = HorizontalLineDrawingTool(1, 100, style, ChartPoint(60_000, 1.25))
        val other = HorizontalLineDrawingTool(2, 200, style, ChartPoint(60_000, 2.5))
        onBackground {
            repository.add(9_001, level)
            repository.add(9_002, other)
            // Waits until 9001's stored list is non-empty, so the lines are in the store before
            // the sheet opens.
            repository.drawingsFor(9_001).first { it.isNotEmpty() }
        }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // The sheet is opened for asset 9001 only; 9002's line must survive.
        val fragment = DrawingToolsDeletionScreen(9_001).createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the sheet asks its question and its button says what it does
        val sheet = fragment.requireView()
        // ServerRule.shows checks that the sheet's view holds this text.
        assertTrue(com.mimenex.trading.ServerRule.shows(sheet, "Delete all lines on this chart?"))
        val delete = sheet.findViewById<android.widget.TextView>(R.id.deleteButton)
        assertEquals("Delete", delete.text.toString())
        // Pressing Delete confirms the deletion.
        delete.performClick()

        // first { it.isEmpty() } waits for the cleared list, so a slow delete still passes and a
        // missing one does not return an empty list.
        assertEquals(emptyList<Any>(), onBackground { repository.drawingsFor(9_001).first { it.isEmpty() } })
        // first() takes the current value: 9002 still holds exactly its line.
        assertEquals(listOf(other), onBackground { repository.drawingsFor(9_002).first() })
        controller.pause().stop().destroy()
    }
}
