package com.mimenex.trading.modules.trading.charts.indicators.settings

import eltabex.BadgeCountFlow
import app.chart.indicators2.ChartIndicatorsManager
import com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFragment
import beldeTec.IndicatorSettingsMapper
import app.indicator.settings.IndicatorSettings
import app.sheet.SheetController
import com.mimenex.trading.presentation.Presenter

/**
 * Loads, resets and saves one indicator's settings for the bound view.
 */
class IndicatorSettingsPresenter(
    private val indicatorsManager: ChartIndicatorsManager,
    private val indicatorsDefaultSettingsProvider: IndicatorSettingsFactory,
    private val sheetController: SheetController,
    private val eltaBexInteractor: BadgeCountFlow,
) : Presenter<IndicatorSettingsFragment>() {
    private var selectedSettings: IndicatorSettings? = null

    override fun onStop() {
        // keep the settings the view currently shows
        requireView().clearSettings()
        // Captured as the view stops, this takes precedence over stored settings in restoreSettings on later
        // binds.
        selectedSettings = requireView().readSettings()
        super.onStop()
    }

    override fun onViewAttached(
        view: IndicatorSettingsFragment,
        isFirstCreation: Boolean,
    ) {
        super.onViewAttached(view, isFirstCreation)
        // Hidden only on first creation, so re-attaching does not repeat it.
        if (isFirstCreation) {
            eltaBexInteractor.hideIndicator(view.seriesStyle)
        }
    }

    // The pages fill their choice lists in onViewCreated, after the presenter takes the view: settings are shown
    // once the view starts.
    override fun onViewStarted(view: IndicatorSettingsFragment) {
        super.onViewStarted(view)
        restoreSettings(view)
    }

    fun resetSettings() {
        // set default settings to view
        view?.let {
            val style = it.seriesStyle
            val default = indicatorsDefaultSettingsProvider.settingsFor(style)
            it.applySettings(IndicatorSettingsMapper.toVo(style, default))
        }
    }

    fun saveSettings() {
        view?.let {
            // Same clear-then-read order as onInitialize.
            it.clearSettings()

            val style = it.seriesStyle
            val settings = IndicatorSettingsMapper.toSettings(style, it.readSettings(), indicatorsDefaultSettingsProvider)

            val defaultColor = it.defaultColor
            // A colour means an existing indicator is updated under it; otherwise the indicator of
            // this style is replaced.
            if (defaultColor != null) {
                indicatorsManager.updateIndicatorSettings(defaultColor, settings)
            } else {
                indicatorsManager.replaceIndicator(style, settings)
            }

            sheetController.trackToolsClick()
        }
    }

    private fun restoreSettings(view: IndicatorSettingsFragment) {
        val vo = selectedSettings
        val defaultColor = view.defaultColor

        // Order: settings captured at init, then the manager's stored ones, then defaults.
        if (vo != null) {
            // restore existing config
            view.applySettings(vo)
        } else if (defaultColor != null) {
            // load the settings stored by the indicators manager
            val style = view.seriesStyle
            val settings = with(indicatorsManager) { style.findSettings(defaultColor) }
            view.applySettings(IndicatorSettingsMapper.toVo(style, settings))
        } else {
            // just restore default to view side
            resetSettings()
        }
    }
}
