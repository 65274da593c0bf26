package com.mimenex.trading.modules.trading.assets

import app.assets.AssetSelectMode
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.screenBuilder
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The asset picker's presenter (ScreenComponentImpl.assetsPresenter) over the app's catalogue: a range
 * asset of the catalogue is added to and removed from the account's favourites, and selecting it in add mode makes
 * it the charted asset; a ric the catalogue lacks resolves to nothing.
 */
@RunWith(AppHostRunner::class)
class AssetsPresenterTest {

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        waitFor { job.isCompleted }
        failure?.let { throw it }
    }

    /** A range (DRT) asset of the catalogue as the server sends it; options are off in the bundled config. */
    private fun assetJson(id: Int, ric: String) = """{"id":$id,"name":"Asset $ric","ric":"$ric","type":0,"icon":null,
        "trading_tools_settings":{
          "ftt":{"base_payment_rate_blitz":0,"base_payment_rate_turbo":0,"base_payment_rate_standard":0,
            "user_statuses":{"free":{"active":false,"payment_rate_blitz":0,"payment_rate_standard":0,"payment_rate_turbo":0}},
            "schedule":{},"enabled_account_types":[],"enabled_trading_types":[]},
          "ro":{"base_payment_rate_range":80,"user_statuses":{"free":{"active":true,"payment_rate_range":80}},"schedule":{},
            "enabled_account_types":["demo","real"],"enabled_trading_types":["range"]}},
        "personal_user_payment_rates":null}"""

    @Test
    fun favouritesAndSelectionGoThroughTheCatalogue() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        // as the splash does: the remote config, the server's services, then the public config
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized() }
        val free = Status("free", "permanent", Status.Criteria(null, 0, null), null)
        run { root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(free))) }
        run {
            root.assetCatalogue.updateAsset(root.gson.fromJson(assetJson(7, "TESTRIC"), AssetData::class.java))
            root.assetCatalogue.updateAsset(root.gson.fromJson(assetJson(8, "OTHERRIC"), AssetData::class.java))
        }
        graph.tabManager.onResume()
        waitFor { graph.tabManager.findAsset(Config.MisaRex.DRT, "TESTRIC") != null }
        // a range asset is on the chart, so the picker opens on the range group
        graph.tabManager.selectAsset(graph.tabManager.findAsset(Config.MisaRex.DRT, "OTHERRIC")!!)
        val presenter = MainComponentProvider.requireValue().screenBuilder().build().assetsPresenter()
        val account = root.accountManager.getAccountType()
        val favourites = {
            var symbols = emptyList<String>()
            run { symbols = graph.favoriteAssetStore.observeSymbols(account).first() }
            symbols
        }

        presenter.addToFavorites("TESTRIC")
        assertTrue("TESTRIC" in favourites())
        presenter.removeFromFavorites("TESTRIC")
        assertFalse("TESTRIC" in favourites())
        assertNull(graph.assetsController.loadAsset("NO_SUCH_RIC"))

        presenter.selectAsset("TESTRIC", false, AssetSelectMode.AddMode)
        assertEquals("TESTRIC", graph.tabManager.currentAsset?.ric)
        assertEquals(AssetSelectMode.AddMode, graph.assetSelectModeStore.getMode())
    }
}
