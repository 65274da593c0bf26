/*
 * Sends drawing-tool interactions to the event tracker. Edit, draw, delete and select events name
 * the tool through a drawing_tool_name parameter taken from its LineKind. The toolbar click and
 * the two delete-all steps are sent with no parameters. The class keeps no state, so each method
 * stands alone and calls can come in any order.
 */
package com.mimenex.trading.common.analitycs

import app.chart.annotation2.Annotation2

class DrawingToolsAnalytics(
    private val eventTracker: AnalyticsTracker2
) {


    fun trackToolsClick() {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_CLICK)
    }

    fun trackEditTool(tool: Annotation2.LineKind) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_EDIT, buildToolParams(tool))
    }

    fun trackDrawTool(tool: Annotation2.LineKind) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_DRAW, buildToolParams(tool))
    }

    fun trackDeleteTool(tool: Annotation2.LineKind) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_DELETE, buildToolParams(tool))
    }

    /**
     * Delete-all is reported in two steps: this click, then trackDeleteAllConfirmClick once the
     * user confirms.
     */
    fun trackDeleteAllClick() {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_DELETE_ALL)
    }

    fun trackDeleteAllConfirmClick() {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_CONFIRM_DELETING_ALL)
    }

    fun trackSelectTool(tool: Annotation2.LineKind) {
        eventTracker.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_UI_DRAWING_TOOLS_SELECT, buildToolParams(tool))
    }

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * LineKind; a new kind needs a mapping here. Example: a TrendLine gives {"drawing_tool_name":
     * "trend"}.
     */
    private fun buildToolParams(tool: Annotation2.LineKind): Map<String, String> {
        return when (tool) {
            is Annotation2.LineKind.HorizontalLine -> mapOf("drawing_tool_name" to "horizontal")
            is Annotation2.LineKind.TrendLine -> mapOf("drawing_tool_name" to "trend")
            is Annotation2.LineKind.VerticalLine -> mapOf("drawing_tool_name" to "vertical")
        }
    }

    companion object
}
