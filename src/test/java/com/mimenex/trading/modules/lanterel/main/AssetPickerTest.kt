package com.mimenex.trading.modules.lanterel.main

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the start: the terminal's "+" opens the asset picker, which lists the option assets of the server's
 * catalogue (rows with their payouts) under the tool groups' tabs; tapping a row charts that asset.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.AssetPickerTest"])
class AssetPickerTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePlusOpensThePickerWithTheCataloguesAssets() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
        room.click("AddAssetTabButton")
        val recycler = { room.controller.get().supportFragmentManager.all().filterIsInstance<AssetsFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.assetsRecycler) }
        assertTrue(room.idle(10_000) { (recycler()?.adapter?.itemCount ?: 0) >= 3 })
        // the sheet's list has no height of its own under Robolectric: lay it out at a phone's size to bind its rows
        val list = recycler()!!
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val shown = rows.flatMap(::texts)
        assertTrue(shown.toString(), listOf("EUR/USD", "EUR/USD (OTC)", "Bitcoin", "82%").all { it in shown })
        // the tool groups' tabs say their names only, no count
        val groups = recycler()!!.rootView.findViewById<RecyclerView>(R.id.assetGroupRecycler)
        assertEquals(listOf("CFD"), room.viewTexts(room.row(groups, "CFD")!!))

        room.tap(rows.first { "EUR/USD (OTC)" in texts(it) })
        assertTrue(room.idle(5_000) { room.root.graph.tabManager.currentAsset?.ric == "EURUSD_OTC" })
    }
}
