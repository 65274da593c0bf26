package com.mimenex.trading.helpers.campaign

import android.os.Looper
import app.conversion.di.ConversionModule
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The install attribution (AppsFlyer conversion data) is published at once, read case-insensitively as
 * organic or not, and written to the install preferences on the main thread, so the next start restores it.
 */
@RunWith(AppHostRunner::class)
class InstallConversionTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @Test
    fun theConversionIsPublishedAndRestoredOnTheNextStart() {
        val repository = root.graph.installConversionRepository
        repository.updateInstallConversionData(mapOf("af_status" to "Non-Organic", "media_source" to "fb_ads"))
        assertTrue(repository.getInstallConversionFlow().value.isNonOrganic)

        shadowOf(Looper.getMainLooper()).idle()
        val nextStart = ConversionModule().provideInstallConversionRepository(root.installPreferences, root.gson)
        assertEquals(mapOf("af_status" to "Non-Organic", "media_source" to "fb_ads"), nextStart.installConversionData.data)
        assertTrue(nextStart.installConversionData.isNonOrganic)

        repository.updateInstallConversionData(mapOf("media_source" to "none"))
        assertTrue("no status counts as organic", repository.installConversionData.isOrganic)
    }
}
