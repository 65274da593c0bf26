/*
 * Runs one blocking coroutine against the shared component's metric manager. It empties the store,
 * adds two overlapping batches, removes a subset, and compares loadMetrics after each change.
 */
package com.mimenex.trading.modules.clickstream.metric

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app's click-stream metric store (TradingComponent.clickStreamMetricManager, over the on-disk cache)
 * keeps added metrics once each, in order, and drops removed ones.
 */
@RunWith(AppHostRunner::class)
class ClickStreamMetricManagerTest {

    /**
     * Every argument except the last is fixed, so the three metrics differ only in the uuid passed
     * in.
     */
    private fun metric(uuid: String) = ClickStreamMetric(
        "phone", "1.0", "app", "TR", "registered", "active_session", "1", null, "Pixel", "14", null, Date(0), uuid,
    )

    @Test
    fun addedMetricsAreStoredOnceAndRemovedOnesDropped() = runBlocking {
        val manager = (MainComponentProvider.requireValue() as TradingComponent).clickStreamMetricManager
        val a = metric("a"); val b = metric("b"); val c = metric("c")
        // Empties the store first, so the exact-list assertions below see only this test's
        // metrics.
        manager.removeMetrics(manager.loadMetrics())

        manager.addMetrics(listOf(a, b))
        // b arrives twice: [a, b] then [b, c] must load as [a, b, c], with a single b, in
        // first-added order.
        manager.addMetrics(listOf(b, c))
        assertEquals(listOf(a, b, c), manager.loadMetrics())

        manager.removeMetrics(listOf(a, c))
        assertEquals(listOf(b), manager.loadMetrics())
    }
}
