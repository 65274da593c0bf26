/*
 * Checks that indicator settings survive the trip to the settings page and back, and what some
 * defaults hold. The factory gives each type's defaults. IndicatorSettingsMapper.toVo turns them
 * into the page's value object, and toSettings turns a page back into settings, with the factory
 * passed in. The RSI test shows that fields the page has no place for come out as CLOSE and SMMA.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.app.Application
import app.indicator.IndicatorType
import app.indicator.settings.RsiSettingsVO
import beldeTec.AlligatorSettings
import beldeTec.IndicatorSettingsMapper
import beldeTec.RsiSettings
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings pages show an indicator's defaults and save what they show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatorSettingsFactoryTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own factory built on
     * the Robolectric application.
     */
    private val factory = IndicatorSettingsFactory(RuntimeEnvironment.getApplication())

    @Test
    fun resetThenSaveStoresEachTypesDefaultsUnchanged() {
        // Covers every IndicatorType entry, so a newly added type whose mapping loses or changes a
        // field fails here; type.name names it in the failure message.
        IndicatorType.entries.forEach { type ->
            val defaults = factory.settingsFor(type)
            val shownOnPage = IndicatorSettingsMapper.toVo(type, defaults)
            // The comparison uses the settings' equals, so any field dropped or altered on the way
            // to the page and back shows up.
            assertEquals(type.name, defaults, IndicatorSettingsMapper.toSettings(type, shownOnPage, factory))
        }
    }

    @Test
    fun savingRsiKeepsThePriceSourceAndAverageThePageDoesNotShow() {
        // The page object has period, color, levels and zone visibility but no price source or
        // average type, so those two must come from elsewhere when saved.
        val page = RsiSettingsVO(period = 21, color = 7, overbought = 70, oversold = 30, showZones = false)
        val saved = IndicatorSettingsMapper.toSettings(IndicatorType.RELATIVE_STRENGTH_INDEX, page, factory) as RsiSettings
        assertEquals(21, saved.period)
        assertEquals(70, saved.overbought)
        assertEquals(PriceSource.CLOSE, saved.ohlcCalculationPrice)
        assertEquals(MovingAverageType.SMMA, saved.movingAverageType)
    }

    @Test
    fun alligatorLinesAreSmoothedMediansShiftedForward() {
        val alligator = factory.settingsFor(IndicatorType.ALLIGATOR) as AlligatorSettings
        val lines = listOf(alligator.jawsSettings, alligator.teethSettings, alligator.lipsSettings)
        // Expected (period, offset) pairs in jaws, teeth, lips order: 13/8, 8/5, 5/3.
        assertEquals(listOf(13 to 8, 8 to 5, 5 to 3), lines.map { it.period to it.offset })
        lines.forEach {
            assertEquals(PriceSource.MEDIAN, it.ohlcCalculationPrice)
            assertEquals(MovingAverageType.SMMA, it.type)
        }
    }
}
