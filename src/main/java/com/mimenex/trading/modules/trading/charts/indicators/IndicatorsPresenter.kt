/*
 * Drives the indicators sheet by rendering the indicators and meta groups of a chosen meta group
 * into the attached IndicatorsFragment. It turns the fragment's clicks into changes on
 * IndicatorsManager or into screen switches on SheetController. currentMetaGroupId holds the last
 * group rendered, starting from the manager's active group, and every attach redraws it. Remove,
 * toggle and settings actions run inside a throttle keyed by indicator id, and remove and toggle
 * then redraw under ALL_META_GROUPS.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorScreen
import com.mimenex.trading.presentation.Presenter
import core.ClickThrottle
import app.core2.SystemTimeProvider
import scalp.restriction.IndicatorRestrictions
import indicators3.IndicatorsManager
import restriction.RestrictionChecker
import sheet.SheetController

class IndicatorsPresenter(
    private val context: Context,
    private val sheetController: SheetController,
    private val restrictionExecutor: RestrictionChecker,
    private val metaGroupIndicatorsInteractor: IndicatorsManager,
    systemTimeProvider: SystemTimeProvider,
) :
    Presenter<IndicatorsFragment>() {

    /**
     * Shared by the remove, settings and toggle actions, each of which passes its indicator id as
     * the key. It is built with 200L and the time provider.
     */
    private val clickThrottle = ClickThrottle<Int>(200L, systemTimeProvider)
    private var currentMetaGroupId = metaGroupIndicatorsInteractor.activeMetaGroupState

    override fun onViewAttached(view: IndicatorsFragment) {
        super.onViewAttached(view)
        // Redraws whichever group was last shown, so a re-attached view keeps that selection
        // rather than falling back to the initial active group.
        refreshIndicators(currentMetaGroupId)
    }

    fun refreshIndicators(metaGroupId: Int) {
        val indicators = metaGroupIndicatorsInteractor.getIndicators(metaGroupId)
        // Each view call is skipped while no view is attached, but currentMetaGroupId is still
        // updated below. The list and the empty state get opposite flags, so zero indicators shows
        // only the empty state.
        view?.showIndicators(indicators)
        view?.setIndicatorsVisible(isVisible = indicators.isNotEmpty())
        view?.setEmptyStateVisible(isVisible = indicators.isEmpty())
        view?.showMetaGroups(metaGroupIndicatorsInteractor.getMetaGroups(metaGroupId))
        currentMetaGroupId = metaGroupId
    }

    fun removeIndicator(id: Int) {
        clickThrottle.throttle(id) {
            metaGroupIndicatorsInteractor.setActiveIndicator(id)
            // Switches the sheet back to ALL_META_GROUPS after the change, whatever group was
            // selected before.
            refreshIndicators(ALL_META_GROUPS)
        }
    }

    fun addIndicator(key: String) {
        val isEnabled = metaGroupIndicatorsInteractor.isEnabled(key)
        // The branches are checked in order and the first match wins, so isEnabled(key) shows the
        // technical limit message even when hasActiveIndicators is also true. The restriction
        // check runs only when both are false.
        when {
            isEnabled -> {
                view?.showMessage(context.getString(R.string.technical_indicator_limit_reached))
            }
            metaGroupIndicatorsInteractor.hasActiveIndicators -> {
                view?.showMessage(context.getString(R.string.indicator_limit_reached))
            }
            else -> {
                restrictionExecutor.applyRestrictions(IndicatorRestrictions(key)) {
                    // Unlike openIndicatorSettings, this passes only the key with a null
                    // indicatorId. The screen change happens only inside the block handed to
                    // applyRestrictions.
                    sheetController.replaceScreen(IndicatorScreen(key = key, indicatorId = null))
                }
            }
        }
    }

    fun openIndicatorSettings(indicatorKey: String, indicatorId: Int) {
        clickThrottle.throttle(indicatorId) {
            sheetController.replaceScreen(
                IndicatorScreen(
                    key = indicatorKey,
                    indicatorId = indicatorId,
                )
            )
        }
    }

    fun toggleIndicatorVisibility(id: Int) {
        clickThrottle.throttle(id) {
            metaGroupIndicatorsInteractor.toggleIndicator(id)
            refreshIndicators(metaGroupId = ALL_META_GROUPS)
        }
    }

    companion object {
        /**
         * Refresh target used by both remove and toggle.
         */
        private const val ALL_META_GROUPS = 1
    }
}
