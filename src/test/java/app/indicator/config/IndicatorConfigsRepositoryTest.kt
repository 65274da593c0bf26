package app.indicator.config

import android.graphics.Color
import app.di3.MainComponentProvider
import app.indicator.IndicatorType
import app.injection.TradingComponent
import app.providers.ChartTypeBadgesModule
import app.providers.IndicatorsFactory
import beldeTec.ParabolicSarSettings
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Indicator configs (built as AppGraph.indicatorConfigsRepository) are written through to their preferences:
 * a repository built after a restart has the same settings and visibility, without the removed one. The
 * store's own migration keeps them from version 4 on and wipes those of versions 1 to 3.
 */
@RunWith(AppHostRunner::class)
class IndicatorConfigsRepositoryTest {

    @Test
    fun configsSurviveARestartAndOldVersionsAreWiped() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val repository = IndicatorsFactory.provideIndicatorConfigsRepository(root.gson, ChartTypeBadgesModule.provideIndicatorConfigsPrefs(root.gson))
        val settings = ParabolicSarSettings(minAF = 0.03f, maxAF = 0.3f, color = Color.MAGENTA)
        val kept = repository.add(IndicatorType.PARABOLIC_SAR, visibility = true, settings = settings)
        val removed = repository.add(IndicatorType.PARABOLIC_SAR, visibility = true, settings = settings)
        assertEquals(kept + 1, removed)
        repository.setVisibility(kept, false)
        repository.remove(removed)

        val prefs = ChartTypeBadgesModule.provideIndicatorConfigsPrefs(root.gson)
        val restarted = IndicatorsFactory.provideIndicatorConfigsRepository(root.gson, prefs)
        assertEquals(settings, restarted.getSettings(kept, ParabolicSarSettings::class.java))
        assertFalse(restarted.configsView.getValue(kept).visibility)
        assertNull(restarted.configsView[removed])

        prefs.createMigration().migrate(prefs, 4)
        assertTrue(prefs.indicatorConfigs.containsKey(kept))
        prefs.createMigration().migrate(prefs, 3)
        assertTrue(prefs.indicatorConfigs.isEmpty())
    }
}
