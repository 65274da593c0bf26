package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.tabs.TabScreen
import com.mimenex.trading.R
import com.mimenex.trading.views.components.buttons.ShadingButtonsView
import com.nucleus.view.NucleusFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import presenters.PresenterFactory

/**
 * Base of the settings page of one indicator type. The arguments carry the indicator type and the
 * id of the indicator being edited (null when a new one is added). [IndicatorSettingsPresenter]
 * drives the page: it asks the page to settle its fields ([clearSettings]), reads the entered
 * settings ([readSettings]) and shows stored or default settings ([applySettings]).
 *
 * The pages name these steps differently; each step below hands over to the names the pages
 * override, so a page overrides one name per step.
 */
abstract class IndicatorSettingsFragment(@LayoutRes layoutRes: Int) :
    NucleusFragment<IndicatorSettingsPresenter>(
        layoutRes,
        PresenterFactory { ScreenComponentProvider.requireValue().indicatorSettingsPresenter() },
    ),
    TabScreen {

    /** The indicator type whose settings this page edits. */
    val seriesStyle: IndicatorType
        get() = IndicatorType.fromKey(requireNotNull(requireArguments().getString(ARG_TYPE)))

    /** Id of the edited indicator; null while a new indicator is being added. */
    val defaultColor: Int?
        get() = requireArguments().takeIf { it.containsKey(ARG_ID) }?.getInt(ARG_ID)

    /** The edited indicator's id, as the pages read it (null for a new indicator). */
    protected val settings: Int?
        get() = defaultColor

    /** Title of the page, shown in the sheet's header. */
    override val title: Flow<String>
        get() = indicatorTitle

    open val indicatorTitle: Flow<String>
        get() = subtitle

    open val subtitle: Flow<String>
        get() = emptyFlow()

    /** Every page's layout holds the save (primary) and reset (secondary) buttons. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ShadingButtonsView>(R.id.shadingButtonsView)?.run {
            primaryButton.setText(R.string.indicator_settings_save)
            secondaryButton.setText(R.string.indicator_settings_reset)
            primaryButton.setOnClickListener { presenter.saveSettings() }
            secondaryButton.setOnClickListener { presenter.resetSettings() }
        }
    }

    /** Lets the fields settle (range checks, ordering of levels) before the settings are read. */
    open fun clearSettings() {
        validateFields()
        validateInputs()
        clearInputs()
        resetFields()
        resetInputs()
        setupInputs()
        refreshState()
        applySettings()
    }

    protected open fun validateFields() {}
    protected open fun validateInputs() {}
    protected open fun clearInputs() {}
    protected open fun resetFields() {}
    protected open fun resetInputs() {}
    protected open fun setupInputs() {}
    protected open fun refreshState() {}
    protected open fun applySettings() {}

    /** The settings entered on the page. */
    open fun readSettings(): IndicatorSettings = buildSettings()

    protected open fun buildSettings(): IndicatorSettings = createSettings()
    protected open fun createSettings(): IndicatorSettings = createIndicatorSettings()
    protected open fun createIndicatorSettings(): IndicatorSettings = buildIndicatorSettings()
    protected open fun buildIndicatorSettings(): IndicatorSettings = collectSettings()
    protected open fun collectSettings(): IndicatorSettings = getIndicatorSettings()
    protected open fun getIndicatorSettings(): IndicatorSettings =
        throw UnsupportedOperationException("${javaClass.simpleName} reads no settings")

    /** Shows [indicatorSettings] (of this page's type) in the fields. */
    open fun applySettings(indicatorSettings: IndicatorSettings) = applyIndicatorSettings(indicatorSettings)

    protected open fun applyIndicatorSettings(indicatorSettings: IndicatorSettings) =
        setIndicatorSettings(indicatorSettings)

    protected open fun setIndicatorSettings(indicatorSettings: IndicatorSettings) =
        bindSettings(indicatorSettings)

    protected open fun bindSettings(indicatorSettings: IndicatorSettings) {}

    /** Builds the arguments of a page; the pages call it under these names. */
    object Arguments {
        fun create(type: IndicatorType, id: Int?): Bundle = createArguments(type, id)
        fun newInstance(type: IndicatorType, id: Int?): Bundle = createArguments(type, id)
    }

    object ArgumentsFactory {
        fun create(type: IndicatorType, id: Int?): Bundle = createArguments(type, id)
        fun newInstance(type: IndicatorType, id: Int?): Bundle = createArguments(type, id)
        fun createArguments(indicatorType: IndicatorType, id: Int?): Bundle =
            IndicatorSettingsFragment.createArguments(indicatorType, id)
    }

    companion object {
        private const val ARG_TYPE = "indicator_type"
        private const val ARG_ID = "indicator_id"

        fun create(type: IndicatorType, id: Int?): Bundle = createArguments(type, id)

        fun createArguments(type: IndicatorType, id: Int?): Bundle =
            if (id == null) bundleOf(ARG_TYPE to type.key) else bundleOf(ARG_TYPE to type.key, ARG_ID to id)
    }
}
