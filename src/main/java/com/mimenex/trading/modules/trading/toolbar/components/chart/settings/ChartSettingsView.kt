/*
 * A chart settings toolbar that inflates its own layout, sends each control's tap to a matching
 * presenter method, and takes state back through render and the smaller setters. The presenter
 * property is inherited, and the superclass receives a lambda that asks ScreenComponentProvider
 * for a chart settings presenter. render applies enabled and visibility flags from one value
 * object, while the chart type icon, two badges and the time frame text are set separately.
 */
package com.mimenex.trading.modules.trading.toolbar.components.chart.settings

import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.databinding.ViewChartSettingsBinding
import ui.binding.ViewBindingReflector
import app.chart.settings3.ChartSettingsControlVO

class ChartSettingsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConnectionManager<ChartSettingsPresenter>(
    context, attributeSet, defStyle,
    { ScreenComponentProvider.requireValue().chartSettingsPresenter() }) {
    // Inflated attached to this view, so the layout's children live inside it; it is declared
    // above init because property initializers and init blocks run in order, and
    // bindClickListeners needs binding ready.
    private val binding = ViewBindingReflector(ViewChartSettingsBinding::class.java)
        .inflateBinding(context.layoutInflater, this, true)

    init {
        bindClickListeners()
    }

    // Each lambda reads presenter only when tapped, not when the listener is set.
    private fun bindClickListeners() {
        binding.chartTypeIcon.setOnClickListener { presenter.onChartTypeClick() }
        binding.timeFrameLabel.setOnClickListener { presenter.onTimeFrameClick() }
        binding.indicatorsIcon.setOnClickListener { presenter.onIndicatorsClick() }
        binding.drawingToolsIcon.setOnClickListener { presenter.onDrawingToolsClick() }
        binding.dorveMexIcon.setOnClickListener { presenter.onSignalsClick() }
        binding.inviteFriendIcon.setOnClickListener { presenter.onInviteFriendClick() }
        binding.calendarButton.setOnClickListener { presenter.onCalendarClick() }
    }

    // Only flags change here, so the icon image, label text and the chart type and indicators
    // badges set by the other methods keep their values across renders.
    fun render(vo: ChartSettingsControlVO) {
        binding.chartTypeIcon.isEnabled = vo.isChartTypeEnabled
        binding.timeFrameLabel.isEnabled = vo.isTimeFrameEnabled
        binding.timeFrameBadge.isVisible = vo.isTimeFrameBadgeVisible
        binding.indicatorsIcon.isEnabled = vo.isIndicatorsEnabled
        binding.drawingToolsIcon.isEnabled = vo.isDrawingToolsEnabled
        binding.dorveMexIcon.isEnabled = vo.isDorveMexEnabled
        binding.dorveMexIcon.isVisible = vo.isDorveMexVisible
        binding.inviteFriendIcon.isVisible = vo.isInviteFriendVisible
        binding.calendarButton.isVisible = vo.isCalendarVisible
    }

    fun setChartTypeBadgeVisibility(isVisible: Boolean) {
        binding.chartTypeBadge.isVisible = isVisible
    }

    fun setChartTypeIconRes(iconRes: Int) {
        binding.chartTypeIcon.setImageResource(iconRes)
    }

    fun setIndicatorsBadgeVisibility(isVisible: Boolean) {
        binding.indicatorsBadgeView.isVisible = isVisible
    }

    fun setTimeFrameValue(value: String) {
        binding.timeFrameLabel.text = value
    }
}
